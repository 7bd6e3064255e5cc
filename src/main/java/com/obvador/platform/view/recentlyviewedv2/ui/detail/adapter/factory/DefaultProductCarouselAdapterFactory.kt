/*
 * Builds carousel adapters from one view holder factory held for the factory's lifetime, so
 * callers only supply the click callback.
 */
package com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.factory

import android.view.View
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.adapter.factory.ProductCardViewHolderFactory
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.BaseDiffListAdapter
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.ProductCarouselAdapter

/**
 * Factory used to create a [ProductCarouselAdapter]
 */
internal class DefaultProductCarouselAdapterFactory(
    private val uiProductCardItemViewHolderFactory: ProductCardViewHolderFactory
) : ProductCarouselAdapterFactory {

    /**
     * Each call returns a new ProductCarouselAdapter, so every recycler view gets its own list
     * state while all of them share the same view holder factory.
     */
    override fun create(productCarouselItemClick: (product: ProductCard, view: View) -> Unit): BaseDiffListAdapter<ProductCard, ProductCarouselViewHolder> =
        ProductCarouselAdapter(
            uiProductCardItemViewHolderFactory,
            productCarouselItemClick
        )
}
