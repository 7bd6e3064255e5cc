/*
 * Supplies video banner view holders by constructing VideoBannerViewHolder directly with the given
 * row view and click handlers.
 */
package com.obvador.app.client.view.banners.adapter.factory

import android.view.View
import com.obvador.app.client.view.banners.adapter.viewholder.VideoBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Stateless, so a single instance can back any number of adapters.
 */
class VideoBannerViewHolderFactoryImpl : VideoBannerViewHolderFactory {

    override fun createViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit
    ): PlaybackBannerViewHolder {
        // Each call returns a new holder; its play, pause and sound calls act on the row's
        // VideoBannerView found by id and do nothing when that view is absent.
        return VideoBannerViewHolder(view, deepLinkAction, trackDynamicYieldBanner)
    }
}
