package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UgcCarouselViewHolder

/**
 * Definition of a factory for user generated content carousel view holders.
 *
 */
interface UgcCarouselViewHolderFactory {

    /**
     * This takes an inflated view. Any data mapping is left to implementations.
     */
    fun createUgcCarouselViewHolder(view: View): UgcCarouselViewHolder
}
