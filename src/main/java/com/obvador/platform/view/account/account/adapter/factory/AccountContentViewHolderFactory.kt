/*
 * Builds the holder for AccountItem.Custom rows by inflating the content item layout under the
 * RecyclerView parent and wrapping it in AccountContentItemViewHolder.
 */
package com.obvador.platform.view.account.account.adapter.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.account.AccountLayouts
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentItemViewHolder
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentViewHolder

class AccountContentViewHolderFactory : RootViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AccountContentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        // The parent supplies layout params for the inflated root, while false leaves attaching to
        // the RecyclerView, which adds holder views itself.
        val view: View = layoutInflater.inflate(resources.resolveResourceId(AccountLayouts.accountContentItem), parent, false)
        return AccountContentItemViewHolder(view)
    }
}
