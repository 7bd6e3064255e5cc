/*
 * Declares how a video banner view holder is created from an inflated view and a deep-link action,
 * returning the PlaybackBannerViewHolder abstraction rather than a concrete class.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Definition of a factory for video viewholder.
 *
 */
interface VideoViewHolderFactory {

    fun createVideoViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction
    ): PlaybackBannerViewHolder
}
