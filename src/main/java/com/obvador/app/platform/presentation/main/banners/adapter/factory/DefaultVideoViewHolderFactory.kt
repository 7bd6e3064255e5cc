/*
 * Implements the video banner factory by wrapping the given view and deep-link action in a
 * VideoBannerViewHolder, returned as a PlaybackBannerViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.VideoBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Default implementation of the video view holder factory.
 *
 */
class DefaultVideoViewHolderFactory : VideoViewHolderFactory {
    override fun createVideoViewHolder(view: View, deepLinkAction: DeepLinkAction): PlaybackBannerViewHolder {
        // Each call builds a new holder, and the action is passed through unchanged.
        return VideoBannerViewHolder(view, deepLinkAction)
    }
}
