/*
 * Wraps an inflated view in AccountInfoItemViewHolder and returns it as AccountInfoViewHolder, the
 * holder type that binds AccountItem.Title rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountInfoItemViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountInfoViewHolder

class AccountInfoViewHolderFactory : InfoViewHolderFactory {

    override fun createViewHolder(view: View): AccountInfoViewHolder {
        return AccountInfoItemViewHolder(view)
    }
}
