/*
 * Contract for wrapping an inflated view as an AccountViewHolder that binds AccountItem.Banner
 * rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountViewHolder

interface ContentViewHolderFactory {
    fun createViewHolder(view: View): AccountViewHolder
}
