/*
 * Implements the deep-link factory for image banners by wrapping the given view in a
 * DataBindingBannerViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.DataBindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction

/**
 * Default implementation of the image view holder factory.
 *
 */
class DefaultImageViewHolderFactory : DeepLinkViewHolderFactory {
    override fun createDeepLinkViewHolder(view: View, deepLinkAction: DeepLinkAction): BindingBannerViewHolder {
        // Each call builds a fresh holder, and the deep-link action is handed to it unchanged.
        return DataBindingBannerViewHolder(view, deepLinkAction)
    }
}
