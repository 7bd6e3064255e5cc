/*
 * Contract for wrapping an inflated view as an AccountSummaryViewHolder that binds
 * AccountItem.Link rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryViewHolder

interface SummaryViewHolderFactory {
    fun createViewHolder(view: View): AccountSummaryViewHolder
}
