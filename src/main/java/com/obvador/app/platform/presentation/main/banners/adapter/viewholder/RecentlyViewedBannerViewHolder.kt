package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import com.obvador.app.platform.ViewIds
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.recentlyviewedv2.ui.RecentlyViewedView

/**
 * Implementation of [RecentlyViewedViewHolder].
 *
 * Basic implementation that only sets up the [RecentlyViewedView]
 *
 * @property rootView  banner view used to render the item
 */
open class RecentlyViewedBannerViewHolder(
    private val rootView: View
) : RecentlyViewedViewHolder(rootView) {

    /**
     * The banner's data is not used; the view is only set up with a bottom divider, and a missing
     * view is skipped.
     */
    override fun bind(uiBanner: BannerItem.RecentlyViewed) {
        rootView.findViewById<RecentlyViewedView>(ViewIds.recentlyViewed)
            ?.setUp()
    }
}
