/*
 * Inflates the custom product list row from the layout id that resolveResourceId yields for
 * ProductListLayoutIds.customProductListItem and wraps it in a view holder whose bind does
 * nothing; viewType is ignored, so every custom row shares one layout.
 */
package com.obvador.platform.view.product.list.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.list.ProductListLayoutIds
import com.obvador.platform.view.product.list.adapter.viewholder.CustomProductListItemViewHolder
import com.obvador.platform.view.product.list.adapter.viewholder.DefaultCustomProductListItemViewHolder

/**
 * Default [CustomProductListViewHolderFactory] implementation.
 *
 * Inflates the custom product list item layout and returns a [DefaultCustomProductListItemViewHolder]
 */
class DefaultCustomProductListViewHolderFactory : CustomProductListViewHolderFactory {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CustomProductListItemViewHolder {
        // Parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            parent.context.resources.resolveResourceId(
                ProductListLayoutIds.customProductListItem
            ),
            parent,
            false
        )

        return DefaultCustomProductListItemViewHolder(view)
    }
}
