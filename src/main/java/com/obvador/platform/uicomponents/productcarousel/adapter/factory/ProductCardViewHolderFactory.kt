package com.obvador.platform.uicomponents.productcarousel.adapter.factory

import android.view.View
import com.obvador.platform.uicomponents.productcarousel.adapter.viewholder.ProductCarouselViewHolder

/**
 * Lets callers choose which view holder binds each inflated carousel item view.
 */
interface ProductCardViewHolderFactory {

    /**
     * Method used to create a product card view holder
     */
    fun createViewHolder(view: View): ProductCarouselViewHolder
}
