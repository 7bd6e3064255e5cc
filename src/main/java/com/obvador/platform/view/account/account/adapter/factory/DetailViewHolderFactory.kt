/*
 * Contract for wrapping an inflated view as an AccountDetailViewHolder that binds
 * AccountItem.LoginRegister rows.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.View
import com.obvador.platform.view.account.account.adapter.viewholder.AccountDetailViewHolder

interface DetailViewHolderFactory {
    fun createViewHolder(view: View): AccountDetailViewHolder
}
