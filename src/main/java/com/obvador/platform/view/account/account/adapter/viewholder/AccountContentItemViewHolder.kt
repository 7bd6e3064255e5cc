/*
 * Concrete holder for AccountItem.Custom rows, built by AccountContentViewHolderFactory around the
 * inflated content item layout.
 */
package com.obvador.platform.view.account.account.adapter.viewholder

import android.view.View
import com.obvador.platform.view.account.account.model.AccountItem

open class AccountContentItemViewHolder(
    view: View
) : AccountContentViewHolder(view) {

    override fun bind(uiAccountContent: AccountItem.Custom) {

    }
}
