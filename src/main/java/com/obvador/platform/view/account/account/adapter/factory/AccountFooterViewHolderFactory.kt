/*
 * Wraps an inflated view in AccountFooterItemViewHolder, returned as AccountFooterViewHolder so
 * callers bind AccountItem.Welcome rows without knowing the concrete class.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountFooterItemViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountFooterViewHolder

class AccountFooterViewHolderFactory : FooterViewHolderFactory {

    override fun createViewHolder(view: View): AccountFooterViewHolder {
        return AccountFooterItemViewHolder(view)
    }
}
