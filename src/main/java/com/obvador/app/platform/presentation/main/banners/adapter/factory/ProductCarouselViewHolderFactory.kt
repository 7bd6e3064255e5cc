package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.ProductCarouselViewHolder

/**
 * Definition of a factory for product carousel view holders
 *
 */
interface ProductCarouselViewHolderFactory {

    /**
     * This receives an already inflated view and does no inflation itself.
     */
    fun createProductCarouselViewHolder(
        view: View
    ): ProductCarouselViewHolder
}
