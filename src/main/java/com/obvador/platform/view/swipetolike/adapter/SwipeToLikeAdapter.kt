/*
 * Paging list adapter for swipe-to-like listings: every row inflates the same resolved layout and
 * gets its view holder from the injected factory, along with the product-detail navigation
 * callback. The row is bound to its listing on each bind, and the listing id decides row identity.
 */
package com.obvador.platform.view.swipetolike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.swipetolike.SwipeToLikeLayouts
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeViewHolderFactory
import com.obvador.platform.view.swipetolike.adapter.viewholder.SwipeToLikeViewHolderBase

/**
 * The adapter class for the Swipe To Like feature
 */
public open class SwipeToLikeAdapter(
    private val swipeToLikeViewHolderFactory: SwipeToLikeViewHolderFactory,
    private val navigateToProductDetailAction: (Context, String?, String, List<String>?, String?, List<Pair<View, String>>?) -> Unit
) : SwipeToLikeBaseAdapter<ProductListItem.UiListing>(diffCallback) {

    public override fun onBindViewHolder(
        viewHolder: SwipeToLikeViewHolderBase,
        position: Int
    ) {
        // A null item at this position throws here, so every bound position must hold a loaded
        // listing.
        viewHolder.bind(getItem(position)!!)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SwipeToLikeViewHolderBase {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every row uses this one layout.
        val layoutId = parent.context.resources.resolveResourceId(SwipeToLikeLayouts.item)

        // Not attached to the parent, because RecyclerView adds the row itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return swipeToLikeViewHolderFactory.create(view, navigateToProductDetailAction)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItem.UiListing>() {

            override fun areContentsTheSame(
                oldItem: ProductListItem.UiListing,
                newItem: ProductListItem.UiListing
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ProductListItem.UiListing,
                newItem: ProductListItem.UiListing
            ): Boolean {
                // Two listings with the same listingId that are otherwise unequal count as one
                // item with changed contents, so the row is rebound in place rather than removed
                // and reinserted.
                return oldItem.listingId == newItem.listingId
            }
        }
    }
}
