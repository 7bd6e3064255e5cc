/*
 * Supplies the action row holder by wrapping an already inflated view in AccountPlainViewHolder,
 * returned as AccountActionViewHolder for AccountItem.Space rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountActionViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountPlainViewHolder

class AccountActionViewHolderFactory : ActionViewHolderFactory {

    override fun createViewHolder(view: View): AccountActionViewHolder {
        return AccountPlainViewHolder(view)
    }
}
