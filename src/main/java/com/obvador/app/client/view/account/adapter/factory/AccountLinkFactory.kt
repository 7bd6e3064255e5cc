/*
 * Supplies AccountLinkViewHolder for summary rows. It wraps a view that is already inflated rather
 * than inflating one itself.
 */
package com.obvador.app.client.view.account.adapter.factory

import android.view.View
import com.obvador.app.client.view.account.adapter.viewholder.AccountLinkViewHolder
import com.obvador.platform.view.account.account.adapter.factory.SummaryViewHolderFactory
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryViewHolder

class AccountLinkFactory : SummaryViewHolderFactory {

    override fun createViewHolder(view: View): AccountSummaryViewHolder {
        return AccountLinkViewHolder(view)
    }
}
