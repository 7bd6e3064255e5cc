/*
 * Routes each network banner to the mapper for its kind and returns that mapper's result, which is
 * null where that mapper rejects the banner. A store deeplink is checked first. The content type
 * is then compared case-insensitively, and a product carousel is further split by its action type.
 * Anything unmatched, including a null content type, goes to the custom banner mapper. The
 * sub-mappers are injected, so this class only decides which one runs.
 */
package com.obvador.app.client.data.mapper

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import java.util.UUID

class NetworkBannerMapper(
    private val networkToProductCarouselBannerMapper: Mapper<Banner.ProductCarouselBanner?, LiverpoolFCNetworkBanner>,
    private val networkToCategoryProductCarouselBannerMapper: Mapper<Banner.ProductCarouselBanner?, LiverpoolFCNetworkBanner>,
    private val networkToRecentlyViewedBannerMapper: Mapper<Banner.RecentlyViewedBanner?, LiverpoolFCNetworkBanner>,
    private val networkToImageBannerMapper: Mapper<Banner.ImageBanner?, LiverpoolFCNetworkBanner>,
    private val networkToVideoBannerMapper: Mapper<Banner.VideoBanner?, LiverpoolFCNetworkBanner>,
    private val networkToCustomBannerMapper: Mapper<Banner.CustomBanner?, LiverpoolFCNetworkBanner>,
    private val networkToImageCarouselMapper: NetworkBannerCarouselMapper,
    private val networkToDomainBannerUserGeneratedContentCarouselMapper: NetworkBannerFeatureMapper
) : Mapper<Banner?, LiverpoolFCNetworkBanner> {
    override fun map(origin: LiverpoolFCNetworkBanner): Banner? {
        // Only the first matching branch runs, so a store deeplink beats any content type: an
        // image banner whose action parameter has the store prefix becomes a custom banner with a
        // fresh random id, which differs on every call. A productCarousel whose action type is not
        // url, category or recentlyViewed matches no carousel branch and ends in the custom
        // mapper.
        return when {
            origin.isLfcStoreDeeplink() -> origin.mapToCustomBanner()
            origin.contentType.isProductCarouselUrl(origin.actionType) -> networkToProductCarouselBannerMapper.map(
                origin
            )
            origin.contentType.isProductCarouselCategory(origin.actionType) -> networkToCategoryProductCarouselBannerMapper.map(
                origin
            )
            origin.contentType.isProductCarouselRecentlyViewed(origin.actionType) -> networkToRecentlyViewedBannerMapper.map(
                origin
            )
            origin.contentType.isVideo() -> networkToVideoBannerMapper.map(origin)
            origin.contentType.isImageOrGif() -> networkToImageBannerMapper.map(origin)
            origin.contentType.isImageCarousel() -> networkToImageCarouselMapper.map(origin)
            origin.contentType.isUgcCarousel() -> networkToDomainBannerUserGeneratedContentCarouselMapper.map(origin)
            else -> networkToCustomBannerMapper.map(origin)
        }
    }

    private fun String?.isProductCarouselUrl(actionType: String?) =
        isProductCarouselType && "url".equalsIgnoreCase(actionType)

    private fun String?.isProductCarouselCategory(actionType: String?) =
        isProductCarouselType && "category".equalsIgnoreCase(actionType)

    private fun String?.isProductCarouselRecentlyViewed(actionType: String?) =
        isProductCarouselType && "recentlyViewed".equalsIgnoreCase(actionType)

    private val String?.isProductCarouselType get() = equalsIgnoreCase("productCarousel")

    private fun String?.isVideo() = equalsIgnoreCase("video")

    private fun String?.isImageOrGif() = equalsIgnoreCase("image") || equalsIgnoreCase("gif")

    private fun String?.isImageCarousel() = equalsIgnoreCase("imageCarousel")

    private fun String?.isUgcCarousel() = equalsIgnoreCase("ugcCarousel")

    /**
     * Kotlin's nullable equals with ignoreCase returns false for a null receiver against any of
     * the literals used here, so a missing content type matches no named branch.
     */
    private fun String?.equalsIgnoreCase(stringToCompare: String?) =
        this.equals(stringToCompare, ignoreCase = true)

    private fun LiverpoolFCNetworkBanner.isLfcStoreDeeplink() =
        actionParameter?.startsWith("mxo://lfcstore") ?: false

    // Store deeplinks become a custom banner carrying the path without the store prefix
    private fun LiverpoolFCNetworkBanner.mapToCustomBanner() =
        Banner.CustomBanner(
            id = UUID.randomUUID().toString(),
            customData = FeaturedBanner(actionParameter?.replace("mxo://lfcstore", "").orEmpty())
        )

    private companion object
}
