package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * Mapper to map a [NetworkBanner] to an [Banner.ImageBanner]
 *
 * @property bannerToDeeplinkMapper used to map a banner link parameters to a deeplink
 * @property networkToDomainBannerImageCustomDataMapper used to map the [NetworkBanner.CustomData]
 * to a [Banner.ImageBanner.CustomData]
 */
internal class NetworkToDomainImageBannerMapper(
    private val bannerToDeeplinkMapper: BannerLinkMapper,
    private val networkToDomainBannerImageCustomDataMapper: BannerImageCustomDataMapper
) : Mapper<Banner.ImageBanner?, NetworkBanner> {

    /**
     * Null, zero and negative dimensions all count as not positive.
     */
    private fun isPositive(dimension: Int?): Boolean = dimension != null && dimension > 0

    /**
     * Maps [origin] to a [Banner.ImageBanner]
     *
     * @param origin a [NetworkBanner] to be mapped to an [Banner.ImageBanner]
     * @return a [Banner.ImageBanner]
     */
    override fun map(origin: NetworkBanner): Banner.ImageBanner? {
        // Width and height must both be above zero, otherwise no image banner is built and the
        // list mapper drops it. For example, width 300 with height 0 gives null.
        return if (isPositive(origin.width) && isPositive(origin.height)) {
            // The link and the stored fields receive the same defaulted action parameter and
            // title. The deep link therefore matches the action parameter and name the banner
            // exposes.
            val actionParameter = origin.actionParameter ?: ""
            val name = origin.title ?: ""
            Banner.ImageBanner(
                id = origin.id?.toString() ?: "",
                title = name,
                body = origin.body ?: "",
                url = origin.url ?: "",
                width = origin.width ?: 0,
                height = origin.height ?: 0,
                sortIndex = origin.sortIndex ?: 0,
                publishedDate = origin.publishedDate ?: "",
                actionType = origin.actionType ?: "",
                deeplink = bannerToDeeplinkMapper.mapToLink(
                    actionType = origin.actionType,
                    actionParameter = actionParameter,
                    title = name
                ),
                actionParameter = actionParameter,
                isFeatured = origin.isFeatured ?: false,
                showOnFirstLaunchOnly = origin.showOnFirstLaunchOnly ?: false,
                categoryType = origin.categoryType ?: "",
                paddingLeft = origin.paddingLeft ?: 0,
                paddingRight = origin.paddingRight ?: 0,
                paddingTop = origin.paddingTop ?: 0,
                paddingBottom = origin.paddingBottom ?: 0,
                customData = networkToDomainBannerImageCustomDataMapper.map(origin.customData)
            )
        } else {
            null
        }
    }
}
