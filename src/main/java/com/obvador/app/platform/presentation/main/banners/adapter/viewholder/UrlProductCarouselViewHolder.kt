package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import com.obvador.app.platform.ViewIds
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.urlproductcarousel.ui.UrlProductCarouselView

/**
 * Implementation of [ProductCarouselViewHolder].
 *
 * Basic implementation that only sets up the [UrlProductCarouselView]
 *
 * @property rootView view used to render the banner
 */
open class UrlProductCarouselViewHolder(private val rootView: View) : ProductCarouselViewHolder(rootView) {

    /**
     * Does nothing when the layout has no view with this id; otherwise the carousel is set up
     * again on each bind.
     */
    override fun bind(uiBanner: BannerItem.ProductCarousel) {
        rootView.findViewById<UrlProductCarouselView>(ViewIds.urlProductCarousel)?.setUp(uiBanner.urlProductCarousel)
    }
}
