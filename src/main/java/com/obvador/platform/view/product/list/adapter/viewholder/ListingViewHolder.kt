package com.obvador.platform.view.product.list.adapter.viewholder

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.product.list.model.ProductListItem

/**
 * Base row view holder used inside a [RecyclerView.Adapter], shows each [ProductListItem.UiListing] inside of it.
 *
 * @param view the item view
 *
 * @see [ProductListingViewHolder]
 *
 * Developers can extend from this class or [ProductListingViewHolder] for their own implementation
 */
abstract class ListingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds the `listing` to the corresponding item view
     *
     * @param uiListing the listing to bind to the item view
     */
    abstract fun bind(uiListing: ProductListItem.UiListing, state: LazyListState)
}
