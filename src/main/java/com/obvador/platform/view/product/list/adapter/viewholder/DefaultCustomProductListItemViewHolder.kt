package com.obvador.platform.view.product.list.adapter.viewholder

import android.view.View
import com.obvador.platform.view.product.list.model.ProductListItem

/**
 * Provides a implementation of a [CustomProductListItemViewHolder] which does nothing
 *
 * @param view the item view
 */
open class DefaultCustomProductListItemViewHolder(
    view: View,
) : CustomProductListItemViewHolder(view) {

    /**
     * Left empty, so the row shows its inflated layout as is; subclasses override to fill it.
     */
    override fun bind(customProductListItem: ProductListItem.CustomProductListItem) {
        // Do nothing
    }
}
