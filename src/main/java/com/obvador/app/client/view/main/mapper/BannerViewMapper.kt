/*
 * Turns a custom banner into a list item that keeps the banner id and passes customData through
 * unchanged, with the item type number picked from the runtime class of customData.
 */
package com.obvador.app.client.view.main.mapper

import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Mapper that transforms a Banner.CustomBanner into a BannerItem.CustomItem.
 */
class BannerViewMapper : Mapper<BannerItem.CustomItem, Banner.CustomBanner> {

    // Item types: 0 generic, 1 recommendations carousel, 2 featured banner
    override fun map(origin: Banner.CustomBanner): BannerItem.CustomItem {
        // The first matching branch wins, and a null customData or any other class falls to the
        // else branch; for example, a FeaturedBanner payload gives type 2.
        return when (origin.customData) {
            is RecommendationsCarousel -> createBannerWithType(origin, 1)
            is FeaturedBanner -> createBannerWithType(origin, 2)
            else -> createBannerWithType(origin, 0)
        }
    }

    private fun createBannerWithType(origin: Banner.CustomBanner, itemType: Int): BannerItem.CustomItem {
        return (BannerItem.CustomItem(origin.id, itemType, origin.customData))
    }
}
