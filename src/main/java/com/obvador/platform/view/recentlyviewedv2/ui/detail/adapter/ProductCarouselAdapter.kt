/*
 * Shows product cards in a recycler view by inflating a card layout that is resolved through
 * resources and letting an injected factory build each view holder. Submitted lists are diffed
 * with one shared callback, and binding passes each card together with the click callback to its
 * view holder.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.adapter.factory.ProductCardViewHolderFactory
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts

open class ProductCarouselAdapter(
    private val uiProductCardItemViewHolderFactory: ProductCardViewHolderFactory,
    private val productCarouselItemClick: (productCard: ProductCard, view: View) -> Unit,
) : BaseDiffListAdapter<ProductCard, ProductCarouselViewHolder>(diffCallback) {

    companion object {
        /**
         * Held in the companion so one stateless callback is shared by every adapter instance and
         * can be passed to the superclass constructor.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProductCard>() {

            override fun areItemsTheSame(
                oldItem: ProductCard,
                newItem: ProductCard,
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ProductCard,
                newItem: ProductCard,
            ) = oldItem.productId == newItem.productId && oldItem.listingId == newItem.listingId
        }
    }

    override fun onBindViewHolder(viewHolder: ProductCarouselViewHolder, position: Int) {
        val carouselItem = getItem(position)
        viewHolder.bind(carouselItem, productCarouselItemClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductCarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        // The card layout is looked up through the parent's resources each time a holder is
        // created, rather than being a fixed layout id.
        val layoutId = resources.resolveResourceId(RecentlyViewedLayouts.productCardLayout)

        // attachToRoot is false because the recycler view adds the item view itself.
        val view = inflater.inflate(layoutId, parent, false)

        return uiProductCardItemViewHolderFactory.createViewHolder(view)
    }
}
