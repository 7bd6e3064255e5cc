/*
 * Implements ContentViewHolderFactory by wrapping an inflated view in AccountBindingViewHolder,
 * which binds AccountItem.Banner rows through data binding and a Koin-resolved view model.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountBindingViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountViewHolder

class AccountHeaderViewHolderFactory : ContentViewHolderFactory {

    override fun createViewHolder(view: View): AccountViewHolder {
        return AccountBindingViewHolder(view)
    }
}
