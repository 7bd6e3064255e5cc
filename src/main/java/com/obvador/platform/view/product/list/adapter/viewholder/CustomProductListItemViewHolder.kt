package com.obvador.platform.view.product.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.list.model.ProductListItem

/**
 * Base row view holder used inside a [RecyclerView.Adapter], shows each [ProductListItem.CustomProductListItem] inside of it.
 *
 * @param view the item view
 */
abstract class CustomProductListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds the `customProductListItem` to the corresponding item view
     *
     * @param customProductListItem the listing to bind to the item view
     */
    abstract fun bind(customProductListItem: ProductListItem.CustomProductListItem)
}
