/*
 * Inflates one fixed custom banner layout into the RecyclerView parent and wraps it in a
 * DefaultCustomBannerViewHolder. viewType is ignored, so every view type gets the same layout.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.DefaultCustomBannerViewHolder
import com.obvador.platform.core.ui.resolveResourceId

/**
 * Default implementation of the custom view holder factory.
 *
 */
class DefaultCustomViewHolderFactory : CustomViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): CustomBannerViewHolder {
        // run makes the parent's Resources the receiver in whose scope resolveResourceId maps
        // LayoutIds.customBannerLayout to the id passed to inflate.
        return parent.context.resources.run {
            // Passing parent with attachToRoot false applies the parent's layout params but leaves
            // attaching the item view to RecyclerView.
            DefaultCustomBannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        resolveResourceId(LayoutIds.customBannerLayout),
                        parent,
                        false
                    )
            )
        }
    }
}
