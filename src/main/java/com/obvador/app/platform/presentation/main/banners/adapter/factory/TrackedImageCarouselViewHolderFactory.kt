/*
 * Declares a factory for image carousel view holders that also takes a banner scroll listener and
 * a CarouselTracker, alongside the view and deep-link action the simpler banner factories receive.
 * Callers must have all four available when they create a holder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.UiBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.BannerScrollListener
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Definition of a factory for ImageCarousel view holders
 *
 */
interface TrackedImageCarouselViewHolderFactory {

    fun createTrackedViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        updateListState: BannerScrollListener,
        uiComponentsTracker: CarouselTracker
    ): UiBannerViewHolder
}
