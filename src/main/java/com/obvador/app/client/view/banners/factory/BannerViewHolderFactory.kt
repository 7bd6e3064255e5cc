/*
 * Maps a banner view type to a view holder, inflating a fresh layout into the given parent on
 * every call. View type 1 builds a RecommendationsBannerViewHolder, 2 a QuatatoBannerViewHolder,
 * and every other value falls back to DefaultCustomBannerViewHolder, so an unknown type still gets
 * a holder.
 */
package com.obvador.app.client.view.banners.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.obvador.app.client.view.banners.adapter.viewholder.RecommendationsBannerViewHolder
import com.obvador.app.client.view.banners.adapter.viewholder.QuatatoBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.factory.CustomViewHolderFactory
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.DefaultCustomBannerViewHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.store.liverpoolfc.R

class BannerViewHolderFactory : CustomViewHolderFactory {

    /**
     * Inflating against the parent applies its layout params, but attachToRoot is false, so adding
     * the view to the hierarchy is left to the caller.
     */
    private fun inflateView(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int
    ): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): CustomBannerViewHolder {
        // Any other value, including 0 or negatives, takes the default branch. Its layout id goes
        // through resolveResourceId before inflation, unlike the two fixed layouts.
        when (viewType) {
            1 -> {
                return RecommendationsBannerViewHolder(
                    inflateView(
                        parent,
                        R.layout.recommendations_carousel_banner_item_view
                    )
                )
            }
            2 -> {
                return QuatatoBannerViewHolder(
                    inflateView(
                        parent,
                        R.layout.quatato_banner_item_view
                    )
                )
            }
            else -> return DefaultCustomBannerViewHolder(
                inflateView(
                    parent,
                    parent.context.resources.resolveResourceId(R.layout.bannerCustomItemLayout)
                )
            )
        }
    }
}
