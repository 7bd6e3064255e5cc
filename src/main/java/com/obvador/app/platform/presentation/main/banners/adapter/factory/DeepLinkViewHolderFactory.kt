/*
 * Declares a factory that wraps an already inflated banner view, together with a deep-link action,
 * in a BindingBannerViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Definition of a factory for deeplink view holders
 *
 */
interface DeepLinkViewHolderFactory {

    fun createDeepLinkViewHolder(
        view: View,
        deepLinkAction: DeepLinkAction
    ): BindingBannerViewHolder
}
