/*
 * Creates UiBannerImageCarouselViewHolder instances for image carousel banners. Each one gets the
 * deep-link action, the banner scroll listener and the CarouselTracker.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UiBannerImageCarouselViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UiBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Default implementation of the imageCarousel view holder factory.
 *
 */
class DefaultImageCarouselViewHolderFactory : TrackedImageCarouselViewHolderFactory {
    override fun createTrackedViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        updateListState: BannerScrollListener,
        uiComponentsTracker: CarouselTracker
    ): UiBannerViewHolder {
        // A new holder is built on every call. The view, listener and tracker are passed through
        // unchanged, so holders given the same listener and tracker report to the same instances.
        return UiBannerImageCarouselViewHolder(view, deepLinkAction, updateListState, uiComponentsTracker)
    }
}
