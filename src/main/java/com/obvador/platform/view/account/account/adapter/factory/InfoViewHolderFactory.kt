/*
 * Contract for wrapping an inflated view as an AccountInfoViewHolder that binds AccountItem.Title
 * rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountInfoViewHolder

interface InfoViewHolderFactory {
    fun createViewHolder(view: View): AccountInfoViewHolder
}
