package com.obvador.platform.component.banner.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner

/**
 * [Mapper] implementation used to map a [NetworkBanner] to a [Banner].
 *
 * @property networkToProductCarouselBannerMapper used to map a [NetworkBanner] of type Carousel Product to a [Banner].
 * @property networkToCategoryProductCarouselBannerMapper used to map a [NetworkBanner] of type Carousel Product to a [Banner].
 * @property networkToRecentlyViewedBannerMapper used to map a [NetworkBanner] of type Recently Viewed Product to a [Banner].
 * @property networkToImageBannerMapper used to map a [NetworkBanner] of type Image to [Banner]
 * @property networkToVideoBannerMapper used to map a [NetworkBanner] of type Video to a [Banner]
 * @property networkToCustomBannerMapper used to map a [NetworkBanner] of type Custom to a [Banner]
 * @property networkToImageCarouselMapper used to map a [NetworkBanner] of type Image Carousel to a [Banner].
 * @property networkToDomainBannerUserGeneratedContentCarouselMapper used to map a
 * [NetworkBanner] of type UGC Carousel to a [Banner].
 */
internal class NetworkToDomainBannerMapper(
    private val networkToProductCarouselBannerMapper: Mapper<Banner.ProductCarouselBanner?, NetworkBanner>,
    private val networkToCategoryProductCarouselBannerMapper: Mapper<Banner.ProductCarouselBanner?, NetworkBanner>,
    private val networkToRecentlyViewedBannerMapper: Mapper<Banner.RecentlyViewedBanner?, NetworkBanner>,
    private val networkToImageBannerMapper: Mapper<Banner.ImageBanner?, NetworkBanner>,
    private val networkToVideoBannerMapper: Mapper<Banner.VideoBanner?, NetworkBanner>,
    private val networkToCustomBannerMapper: Mapper<Banner.CustomBanner?, NetworkBanner>,
    private val networkToImageCarouselMapper: BannerCarouselMapper,
    private val networkToDomainBannerUserGeneratedContentCarouselMapper: BannerMapper
) : Mapper<Banner?, NetworkBanner> {

    /**
     * The check ignores case and accepts null. A null argument compares unequal, so a banner
     * without a content type falls through to the custom mapper.
     */
    private fun String.isEqualIgnoreCase(stringToCompare: String?): Boolean =
        equals(stringToCompare, ignoreCase = true)

    private fun isProductCarouselUrl(contentType: String?, actionType: String?): Boolean =
        "productCarousel".isEqualIgnoreCase(contentType) && "url".isEqualIgnoreCase(actionType)

    private fun isCategoryProductCarousel(contentType: String?, actionType: String?): Boolean =
        "productCarousel".isEqualIgnoreCase(contentType) && "category".isEqualIgnoreCase(actionType)

    private fun shouldBeMappedAsImageCarouselBanner(contentType: String?): Boolean =
        "imageCarousel".isEqualIgnoreCase(contentType)

    private fun shouldBeMappedAsUserGeneratedContentCarouselBanner(contentType: String?): Boolean =
        "ugcCarousel".isEqualIgnoreCase(contentType)

    private fun isRecentlyViewedCarousel(contentType: String?, actionType: String?): Boolean =
        "productCarousel".isEqualIgnoreCase(contentType) && "recentlyViewed".isEqualIgnoreCase(actionType)

    private fun shouldBeMappedAsImageBanner(contentType: String?): Boolean =
        "image".isEqualIgnoreCase(contentType) ||
                "gif".isEqualIgnoreCase(contentType)

    private fun shouldBeMappedAsVideoBanner(contentType: String?): Boolean =
        "video".isEqualIgnoreCase(contentType)

    /**
     * Maps [origin] to a [Banner].
     *
     * @param origin NetworkBanner to be mapped.
     * @return the mapped item.
     */
    override fun map(origin: NetworkBanner): Banner? {
        // The first matching branch wins. The three productCarousel checks differ only by action
        // type, so a productCarousel with any other or missing action type matches none of them
        // and ends in the custom branch.
        return when {
            isProductCarouselUrl(origin.contentType, origin.actionType) ->
                networkToProductCarouselBannerMapper.map(origin)

            // This mapper may return null. That null is passed on unchanged for the list mapper to
            // drop.
            isCategoryProductCarousel(origin.contentType, origin.actionType) ->
                networkToCategoryProductCarouselBannerMapper.map(origin)

            isRecentlyViewedCarousel(origin.contentType, origin.actionType) ->
                networkToRecentlyViewedBannerMapper.map(origin)

            shouldBeMappedAsVideoBanner(origin.contentType) ->
                networkToVideoBannerMapper.map(origin)

            // Both image and gif content types land here. The mapper returns null when width or
            // height is missing or not positive.
            shouldBeMappedAsImageBanner(origin.contentType) ->
                networkToImageBannerMapper.map(origin)

            // The image carousel and UGC mappers return non-null banners, so these content types
            // are never dropped.
            shouldBeMappedAsImageCarouselBanner(origin.contentType) ->
                networkToImageCarouselMapper.map(origin)

            shouldBeMappedAsUserGeneratedContentCarouselBanner(origin.contentType) ->
                networkToDomainBannerUserGeneratedContentCarouselMapper.map(origin)

            else ->
                networkToCustomBannerMapper.map(origin)
        }
    }
}
