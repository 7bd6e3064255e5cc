/*
 * Supplies image banner view holders by constructing ImageBannerViewHolder directly with the given
 * row view and click handlers.
 */
package com.obvador.app.client.view.banners.adapter.factory

import android.view.View
import com.obvador.app.client.view.banners.adapter.viewholder.ImageBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Holds no state, so one instance can be shared by every adapter.
 */
class ImageBannerViewHolderFactoryImpl : ImageBannerViewHolderFactory {

    override fun createViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit
    ): BindingBannerViewHolder {
        // Each call returns a new holder, which stores deepLinkAction and the callback and uses
        // them when its image is clicked.
        return ImageBannerViewHolder(view, deepLinkAction, trackDynamicYieldBanner)
    }
}
