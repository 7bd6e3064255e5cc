/*
 * Turns a custom banner into a UI custom item that keeps only its id and custom data.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

class DomainToUiCustomBannerMapper : Mapper<BannerItem.CustomItem, Banner.CustomBanner> {
    override fun map(origin: Banner.CustomBanner): BannerItem.CustomItem {
        // itemType is always 0, whatever the banner holds.
        return BannerItem.CustomItem(
            id = origin.id,
            itemType = 0,
            customData = origin.customData,
        )
    }
}
