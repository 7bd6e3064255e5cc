/*
 * Contract for turning an inflated view into an AccountActionViewHolder that binds
 * AccountItem.Space rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountActionViewHolder

interface ActionViewHolderFactory {
    fun createViewHolder(view: View): AccountActionViewHolder
}
