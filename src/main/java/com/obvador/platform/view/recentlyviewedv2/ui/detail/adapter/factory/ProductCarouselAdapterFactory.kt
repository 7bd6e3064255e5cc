package com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.factory

import android.view.View
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.BaseDiffListAdapter

/**
 * Lets the adapter be swapped through injection; callers only depend on the BaseDiffListAdapter
 * type.
 */
interface ProductCarouselAdapterFactory {

    /**
     * Creates a [BaseDiffListAdapter] responsible for binding a list of [ProductCard]
     * with a recycler view
     *
     * @param productCarouselItemClick onClick callback for the product which is clicked
     */
    fun create(productCarouselItemClick: (product: ProductCard, view: View) -> Unit): BaseDiffListAdapter<ProductCard, ProductCarouselViewHolder>
}
