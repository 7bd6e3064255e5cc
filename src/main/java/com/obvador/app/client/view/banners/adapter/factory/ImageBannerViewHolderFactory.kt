/*
 * Defines how image banner view holders are created from an already inflated row view.
 */
package com.obvador.app.client.view.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Click dependencies are passed per call, so one factory instance can serve adapters that use
 * different deep-link handlers.
 */
interface ImageBannerViewHolderFactory {

    /**
     * Create a new ViewHolder
     */
    fun createViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction,
        trackDynamicYieldBanner: (decisionId: String) -> Unit
    ): BindingBannerViewHolder
}
