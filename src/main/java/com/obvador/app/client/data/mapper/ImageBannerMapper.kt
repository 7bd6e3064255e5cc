/*
 * Turns a network banner into an image banner, or returns null unless both width and height are
 * positive. A missing string becomes empty, a missing number zero and a missing flag false.
 * decisionId passes through unchanged. The deeplink comes from the injected BannerLinkMapper,
 * built from the action type, the defaulted action parameter and the title.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.mapper.BannerLinkMapper
import com.obvador.platform.component.banner.domain.model.Banner

class ImageBannerMapper(
    private val bannerToDeeplinkMapper: BannerLinkMapper
) : Mapper<Banner.ImageBanner?, LiverpoolFCNetworkBanner> {
    /**
     * Example: width 300 with a null height fails the check, because null counts as 0, so the
     * banner is dropped as null.
     */
    override fun map(origin: LiverpoolFCNetworkBanner) =
        if (origin.width.isValidDimension() && origin.height.isValidDimension()) {
            with(origin) {
                // These defaulted locals shadow the nullable properties, so the same non-null
                // title and actionParameter feed both the banner and mapToLink.
                val title = title.orEmpty()
                val actionParameter = actionParameter.orEmpty()

                Banner.ImageBanner(
                    id = (id ?: "").toString(),
                    title = title,
                    body = body.orEmpty(),
                    url = url.orEmpty(),
                    width = width ?: 0,
                    height = height ?: 0,
                    sortIndex = sortIndex ?: 0,
                    publishedDate = publishedDate.orEmpty(),
                    actionType = actionType.orEmpty(),
                    deeplink = bannerToDeeplinkMapper.mapToLink(actionType, actionParameter, title),
                    actionParameter = actionParameter,
                    isFeatured = isFeatured ?: false,
                    showOnFirstLaunchOnly = showOnFirstLaunchOnly ?: false,
                    categoryType = categoryType.orEmpty(),
                    paddingLeft = paddingLeft ?: 0,
                    paddingRight = paddingRight ?: 0,
                    paddingTop = paddingTop ?: 0,
                    paddingBottom = paddingBottom ?: 0,
                    customData = BannerCustomData(
                        isDynamicYieldBanner = isDynamicYieldBanner == true,
                        decisionId = decisionId
                    )
                )
            }
        } else {
            null
        }

    /**
     * A null or non-positive value is invalid: 0 and -5 give false, 1 gives true.
     */
    private fun Int?.isValidDimension(): Boolean {
        return (this ?: 0) > 0
    }
}
