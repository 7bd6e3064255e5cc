/*
 * Renders ProductCard items in a RecyclerView carousel. onCreateViewHolder inflates the carousel
 * item layout and lets the injected factory build the holder, and onBindViewHolder gives that
 * holder its item and the current click listener. The companion diff callback lets ListAdapter
 * update only changed items when a new list is submitted.
 */
package com.obvador.platform.uicomponents.productcarousel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obvador.core.presentation.PresentationLayouts
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.adapter.factory.ProductCardViewHolderFactory
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder

/**
 * Product carousel adapter that knows how to render a product card
 *
 * @param uiProductCardItemViewHolderFactory [ProductCardViewHolderFactory] used to create product card view holder
 */
class ProductCarouselAdapter(
    private val uiProductCardItemViewHolderFactory: ProductCardViewHolderFactory
) : BaseProductCarouselAdapter<ProductCard, ProductCarouselViewHolder>(diffCallback) {

    override fun onBindViewHolder(viewHolder: ProductCarouselViewHolder, position: Int) {
        // Passes the listener value current at bind time; holders bound earlier are not rebound
        // when it changes.
        viewHolder.bind(getItem(position), itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources

        val view = inflater.inflate(
            resources.resolveResourceId(PresentationLayouts.productCarouselItem),
            parent,
            false
        )

        return uiProductCardItemViewHolderFactory.createViewHolder(view)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ProductCard>() {

            // Identity needs both productId and listingId to match, so the same product under a
            // different listing counts as a new item.
            override fun areItemsTheSame(
                oldProductCardItem: ProductCard,
                newProductCardItem: ProductCard
            ) = oldProductCardItem.productId == newProductCardItem.productId &&
                oldProductCardItem.listingId == newProductCardItem.listingId

            // Uses ProductCard's equals; when it returns false the item is rebound.
            override fun areContentsTheSame(
                oldProductCardItem: ProductCard,
                newProductCardItem: ProductCard
            ) = oldProductCardItem == newProductCardItem
        }
    }
}
