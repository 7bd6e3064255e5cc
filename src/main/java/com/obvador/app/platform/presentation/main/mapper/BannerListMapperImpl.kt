/*
 * Turns an ordered list of domain banners into UI banner items by sending each banner to the
 * mapper for its type, then passes the whole mapped list through a final list mapper. Video
 * banners also get the position of the first video banner, so each one can tell whether it is that
 * banner. Image carousels are matched by id against the list already shown so their state carries
 * over.
 */
package com.obvador.app.platform.presentation.main.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.view.content.banner.model.BannerItem

/**
 * Each mapper handles one banner subtype; the story carousel mapper runs last, over the whole
 * list.
 */
class BannerListMapperImpl(
    private val domainToUiBannerImageMapper: Mapper<BannerItem.Image, Banner.ImageBanner>,
    private val domainToUiProductCarouselMapper: Mapper<BannerItem.ProductCarousel, Banner.ProductCarouselBanner>,
    private val domainToUiRecentlyViewedMapper: Mapper<BannerItem.RecentlyViewed, Banner.RecentlyViewedBanner>,
    private val domainToUiVideoMapper: DomainToUiVideoMapper,
    private val uiStoryCarouselMapper: Mapper<List<BannerItem>, List<BannerItem>>,
    private val domainToUiCustomBannerMapper: Mapper<BannerItem.CustomItem, Banner.CustomBanner>,
    private val domainToUiImageCarouselMapper: ImageCarouselMapper,
    private val domainToUiUserGeneratedContentCarouselMapper: UgcCarouselMapper,
) : BannerListMapper {

    override fun mapBannerList(bannerList: List<Banner>, currentList: List<BannerItem>?): List<BannerItem> {
        // This is worked out once, before mapping, and is -1 when no video banner exists. Example:
        // for [Image, Video, Video] it is 1, so only the item at index 1 matches its own index.
        val indexOfFirstVideoBanner = bannerList.indexOfFirst { it is Banner.VideoBanner }
        // mapIndexed keeps order and size. The when is an expression, so it has to cover every
        // Banner subtype, and the index passed to the video mapper is the banner's position in the
        // input list.
        val bannersMapped = bannerList.mapIndexed { index: Int, banner: Banner ->
            when (banner) {
                is Banner.ImageBanner -> domainToUiBannerImageMapper.map(banner)
                is Banner.RecentlyViewedBanner -> domainToUiRecentlyViewedMapper.map(banner)
                is Banner.ProductCarouselBanner -> domainToUiProductCarouselMapper.map(banner)
                is Banner.VideoBanner -> domainToUiVideoMapper.mapVideo(
                    videoBanner = banner,
                    indexOfFirstVideoBanner = indexOfFirstVideoBanner,
                    currentIndex = index
                )

                is Banner.ImageCarouselBanner -> domainToUiImageCarouselMapper
                    .mapImageCarousel(
                        imageCarousel = banner,
                        currentBanner = currentList?.firstOrNull { it.id == banner.id } as? BannerItem.ImageCarousel
                    )

                is Banner.UserGeneratedContentCarouselBanner -> domainToUiUserGeneratedContentCarouselMapper
                    .mapUgcCarousel(banner)

                is Banner.CustomBanner -> domainToUiCustomBannerMapper.map(banner)
            }
        }
        // The caller gets this mapper's output, not bannersMapped.
        return uiStoryCarouselMapper.map(bannersMapped)
    }
}
