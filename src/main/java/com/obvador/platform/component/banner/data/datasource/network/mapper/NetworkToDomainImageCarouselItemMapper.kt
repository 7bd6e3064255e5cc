package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkCarouselItem
import com.obvador.platform.component.banner.domain.model.ImageCarouselItem
import com.obvador.platform.component.links.domain.model.DeepLink

/**
 * Mapper to map a [NetworkCarouselItem] to an [ImageCarouselItem].
 *
 * @property bannerToDeepLinkMapper used to map a banner action type
 * and action parameter to an [DeepLink]
 * @property networkToDomainBannerImageCarouselItemCustomDataMapper used to map the [NetworkCarouselItem.CustomData]
 * to a [ImageCarouselItem.CustomData]
 * @constructor Creates an NetworkToDomainImageCarouselItemMapper
 */
internal class NetworkToDomainImageCarouselItemMapper(
    private val bannerToDeepLinkMapper: BannerLinkMapper,
    private val networkToDomainBannerImageCarouselItemCustomDataMapper: BannerImageCarouselItemCustomDataMapper
) : ImageCarouselItemMapper {

    /**
     * Maps [carouselItem] to a [ImageCarouselItem]
     *
     * @param carouselItem a [NetworkCarouselItem] to be mapped to an [ImageCarouselItem]
     * @return a [ImageCarouselItem]
     */
    override fun map(carouselItem: NetworkCarouselItem): ImageCarouselItem {
        // Missing id, picture URL and action parameter become empty strings, so the domain item
        // and the link mapper never see null for them. The title is the exception and stays
        // nullable on the item.
        val id = carouselItem.id ?: ""
        val pictureUrl = carouselItem.pictureUrl ?: ""
        val title = carouselItem.title
        val actionType = carouselItem.actionType
        val actionParameter = carouselItem.actionParameter ?: ""
        // The link gets an empty action name when the title is null, while the item itself keeps
        // the null title.
        val deepLink = bannerToDeepLinkMapper.mapToLink(
            actionType = actionType,
            actionParameter = actionParameter,
            title = carouselItem.title ?: ""
        )
        val customData = networkToDomainBannerImageCarouselItemCustomDataMapper.map(carouselItem.customData)

        return ImageCarouselItem(id, pictureUrl, title, deepLink, customData)
    }
}
