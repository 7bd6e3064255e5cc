/*
 * Wraps an inflated view in AccountSummaryBindingViewHolder, whose binding of AccountItem.Link
 * rows wires a tap on the detail view to the item's deep link.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryBindingViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryViewHolder

class AccountSummaryViewHolderFactory : SummaryViewHolderFactory {

    override fun createViewHolder(view: View): AccountSummaryViewHolder {
        return AccountSummaryBindingViewHolder(view)
    }
}
