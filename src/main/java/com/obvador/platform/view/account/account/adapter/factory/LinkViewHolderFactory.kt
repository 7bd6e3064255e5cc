/*
 * Contract for wrapping an inflated view as an AccountLinkViewHolder that binds AccountItem.Logout
 * rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountLinkViewHolder

interface LinkViewHolderFactory {
    fun createViewHolder(view: View): AccountLinkViewHolder
}
