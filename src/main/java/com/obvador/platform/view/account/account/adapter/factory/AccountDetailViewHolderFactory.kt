/*
 * Wraps an inflated view in AccountDualActionViewHolder, handed back as AccountDetailViewHolder so
 * callers can bind AccountItem.LoginRegister rows through it.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountDetailViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountDualActionViewHolder

class AccountDetailViewHolderFactory : DetailViewHolderFactory {

    override fun createViewHolder(view: View): AccountDetailViewHolder {
        return AccountDualActionViewHolder(view)
    }
}
