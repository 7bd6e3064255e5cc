/*
 * Supplies a no-op holder for custom banners that leaves the inflated view unchanged.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Default implementation that does nothing.
 */
open class DefaultCustomBannerViewHolder(view: View) : CustomBannerViewHolder(view) {

    /**
     * The class is open, so subclasses can override this to render the item.
     */
    override fun bind(customBanner: BannerItem.CustomItem) {
        // Does nothing
    }
}
