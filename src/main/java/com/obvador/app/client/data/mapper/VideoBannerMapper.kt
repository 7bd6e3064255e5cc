/*
 * Maps a network banner to a video banner, or returns null unless both width and height are
 * positive. Its deeplink comes from the injected BannerLinkMapper.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.domain.model.Banner

class VideoBannerMapper(
    private val bannerToDeeplinkMapper: BannerLinkMapper
) : Mapper<Banner.VideoBanner?, LiverpoolFCNetworkBanner> {
    override fun map(origin: LiverpoolFCNetworkBanner) =
        with(origin) {
            // The defaulted action parameter and title feed both the banner and mapToLink.
            // actionType goes to mapToLink as given and is defaulted only for the banner field.
            val actionParameter = actionParameter.orEmpty()
            val title = title.orEmpty()

            // Example: width 640 with height 0 fails, and so does any null dimension, because null
            // counts as 0.
            if (width.isValidDimension() && height.isValidDimension()) {
                Banner.VideoBanner(
                    id = (id ?: "").toString(),
                    url = url.orEmpty(),
                    title = title,
                    actionType = actionType.orEmpty(),
                    width = width ?: 0,
                    height = height ?: 0,
                    deeplink = bannerToDeeplinkMapper.mapToLink(actionType, actionParameter, title),
                    customData = BannerCustomData(
                        isDynamicYieldBanner = isDynamicYieldBanner == true,
                        decisionId = decisionId
                    )
                )
            } else {
                null
            }
        }

    /**
     * As in the image mapper, a null value and any value of zero or less are invalid.
     */
    private fun Int?.isValidDimension(): Boolean {
        return (this ?: 0) > 0
    }
}
