/*
 * Defines how video banner view holders are created; the result is a PlaybackBannerViewHolder, so
 * callers can start, stop and toggle its sound.
 */
package com.obvador.app.client.view.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.PlaybackBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Takes the same arguments as the image factory, so an adapter can pass one handler and one
 * tracker to both.
 */
interface VideoBannerViewHolderFactory {

    /**
     * Create a new ViewHolder
     */
    fun createViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit
    ): PlaybackBannerViewHolder
}
