/*
 * Implements the recently viewed factory by wrapping the given view in a
 * RecentlyViewedBannerViewHolder, returned as a RecentlyViewedViewHolder.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.RecentlyViewedBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.RecentlyViewedViewHolder

/**
 * Default implementation of the recently viewed view holder factory.
 *
 */
class DefaultRecentlyViewedViewHolderFactory : RecentlyViewedViewHolderFactory {
    override fun createRecentlyViewedViewHolder(view: View): RecentlyViewedViewHolder {
        // Each call creates a new holder around the given view, and nothing is cached.
        return RecentlyViewedBannerViewHolder(view)
    }
}
