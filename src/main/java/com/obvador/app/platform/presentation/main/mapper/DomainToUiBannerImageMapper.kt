/*
 * Builds a UI image banner from a domain image banner by copying fields one to one, including
 * padding, flags such as featured or first-launch-only, and custom data.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

internal class DomainToUiBannerImageMapper : Mapper<BannerItem.Image, Banner.ImageBanner> {
    /**
     * Nothing is defaulted or transformed, and only the source name deeplink differs from its
     * target deepLink. A field added to either model is carried over only if it is also added
     * here.
     */
    override fun map(origin: Banner.ImageBanner): BannerItem.Image =
        BannerItem.Image(
            id = origin.id,
            title = origin.title,
            body = origin.body,
            url = origin.url,
            width = origin.width,
            height = origin.height,
            sortIndex = origin.sortIndex,
            publishedDate = origin.publishedDate,
            actionType = origin.actionType,
            actionParameter = origin.actionParameter,
            deepLink = origin.deeplink,
            isFeatured = origin.isFeatured,
            showOnFirstLaunchOnly = origin.showOnFirstLaunchOnly,
            categoryType = origin.categoryType,
            paddingLeft = origin.paddingLeft,
            paddingRight = origin.paddingRight,
            paddingTop = origin.paddingTop,
            paddingBottom = origin.paddingBottom,
            customData = origin.customData,
        )
}
