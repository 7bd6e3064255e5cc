/*
 * Supplies ProductCarouselCardViewHolder as the concrete holder for the carousel adapter, wrapping
 * whatever inflated view it is given.
 */
package com.obvador.platform.uicomponents.productcarousel.adapter.factory

import android.view.View
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselCardViewHolder
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder

class ProductCardViewHolderFactoryImpl : ProductCardViewHolderFactory {

    override fun createViewHolder(view: View): ProductCarouselViewHolder {
        return ProductCarouselCardViewHolder(view)
    }
}
