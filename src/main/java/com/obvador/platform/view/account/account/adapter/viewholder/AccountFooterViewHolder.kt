/*
 * Base holder for AccountItem.Welcome rows; FooterViewHolderFactory returns the concrete
 * implementation built around an inflated view.
 */
package com.obvador.platform.view.account.account.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.account.account.model.AccountItem

abstract class AccountFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(uiAccountContent: AccountItem.Welcome)
}
