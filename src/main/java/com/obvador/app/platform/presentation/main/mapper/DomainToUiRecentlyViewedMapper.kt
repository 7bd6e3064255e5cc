/*
 * Maps a recently viewed banner to its UI item, keeping only the id and the custom data.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

class DomainToUiRecentlyViewedMapper : Mapper<BannerItem.RecentlyViewed, Banner.RecentlyViewedBanner> {
    override fun map(origin: Banner.RecentlyViewedBanner): BannerItem.RecentlyViewed {
        return BannerItem.RecentlyViewed(
            id = origin.id,
            customData = origin.customData,
        )
    }
}
