/*
 * Contract for wrapping an inflated view as an AccountFooterViewHolder that binds
 * AccountItem.Welcome rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountFooterViewHolder

interface FooterViewHolderFactory {
    fun createViewHolder(view: View): AccountFooterViewHolder
}
