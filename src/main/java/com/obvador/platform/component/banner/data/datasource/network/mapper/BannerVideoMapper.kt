/*
 * Builds a video banner from a network banner, rejecting one whose size is unusable, and attaches
 * a deep link that BannerLinkMapper resolves from the action type, parameter and title.
 */
package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

class BannerVideoMapper(
    private val bannerToDeeplinkMapper: BannerLinkMapper,
    private val networkToDomainBannerVideoCustomDataMapper: VideoCustomDataMapper,
) : Mapper<Banner.VideoBanner?, NetworkBanner> {
    override fun map(origin: NetworkBanner): Banner.VideoBanner? = origin.run {
        // Nulls become empty strings before the link mapper sees them, since mapToLink takes a
        // non-null parameter and title.
        val actionParameter = actionParameter.orEmpty()
        val title = title.orEmpty()

        when {
            // Both width and height must be present and above zero; for example 640 by 0, or 640
            // by null, yields null instead of a banner.
            width.isValidDimension().not() || height.isValidDimension().not() -> null
            else -> Banner.VideoBanner(
                id = id?.toString().orEmpty(),
                url = url.orEmpty(),
                title = title.orEmpty(),
                actionType = actionType.orEmpty(),
                width = width ?: 0,
                height = height ?: 0,
                deeplink = bannerToDeeplinkMapper.mapToLink(
                    actionType = actionType,
                    actionParameter = actionParameter.orEmpty(),
                    title = title
                ),
                customData = customData.let { networkToDomainBannerVideoCustomDataMapper.map(it) }
            )
        }
    }

    /**
     * Null counts as invalid, just like zero or a negative value.
     */
    private fun Int?.isValidDimension(): Boolean = this?.let { it > 0 } ?: false
}
