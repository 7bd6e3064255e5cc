/*
 * Implements LinkViewHolderFactory with AccountSingleActionViewHolder around an inflated view,
 * exposed as AccountLinkViewHolder, which binds AccountItem.Logout rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountLinkViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSingleActionViewHolder

class AccountLinkViewHolderFactory : LinkViewHolderFactory {

    override fun createViewHolder(view: View): AccountLinkViewHolder {
        return AccountSingleActionViewHolder(view)
    }
}
