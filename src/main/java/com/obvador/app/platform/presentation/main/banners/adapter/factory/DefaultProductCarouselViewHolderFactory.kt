/*
 * Implements the product carousel factory by wrapping the given view in a
 * UrlProductCarouselViewHolder, returned as a ProductCarouselViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.ProductCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UrlProductCarouselViewHolder

/**
 * Default implementation of the product carousel view holder factory.
 *
 */
class DefaultProductCarouselViewHolderFactory : ProductCarouselViewHolderFactory {
    override fun createProductCarouselViewHolder(view: View): ProductCarouselViewHolder {
        // Each call creates a new holder around the given view, and nothing is cached.
        return UrlProductCarouselViewHolder(view)
    }
}
