/*
 * Builds the root content view holder for the account list. It inflates the custom content layout,
 * with its id passed through resolveResourceId, and wraps it in AccountCustomItemsViewHolder.
 */
package com.obvador.app.client.view.account.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.app.client.view.account.adapter.viewholder.AccountCustomItemsViewHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.account.adapter.factory.RootViewHolderFactory
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentViewHolder
import com.store.liverpoolfc.R

class AccountContentFactory : RootViewHolderFactory {

    /**
     * viewType is not checked, so every type gets the same holder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AccountContentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources

        // attachToRoot is false because the RecyclerView attaches the holder's view itself, and
        // parent only supplies layout params.
        val view = layoutInflater.inflate(
            resources.resolveResourceId(R.layout.itemAccountContentCustomLayout),
            parent,
            false
        )

        return AccountCustomItemsViewHolder(view)
    }
}
