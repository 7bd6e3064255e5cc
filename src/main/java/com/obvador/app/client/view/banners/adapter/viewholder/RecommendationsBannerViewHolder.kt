package com.obvador.app.client.view.banners.adapter.viewholder

import android.view.View
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.view.recommendations.RecommendationsCarouselView
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.CustomBannerViewHolder
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R

/**
 * Represents a view holder that manages its item view.
 * The displayed information in this view is fetched from the [RecommendationsCarousel] object
 */
class RecommendationsBannerViewHolder(view: View) : CustomBannerViewHolder(view) {

    /**
     * Sets up the carousel only when the custom data is a RecommendationsCarousel; otherwise
     * nothing is done.
     */
    override fun bind(customBanner: BannerItem.CustomItem) {
        (customBanner.customData as? RecommendationsCarousel)?.let {
            itemView.findViewById<RecommendationsCarouselView>(R.id.banner_recommendations_carousel)?.setup(it)
        }
    }
}
