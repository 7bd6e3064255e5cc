package com.obvador.app.client.domain.interactor.banner

import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.platform.component.banner.domain.model.Banner

class ReplaceProductCarouselsWithRecommendations(
    private val recommendationsCarouselToBannerMapper: RecommendationsCarouselToBannerMapper
) {

    private fun parseBannerId(banner: Banner): Int? {
        val url = ((banner as? Banner.ProductCarouselBanner)?.url)
            ?: return null

        return url.replace("https://", "").toIntOrNull()
    }

    private fun isHttpsBanner(banner: Banner) =
        banner is Banner.ProductCarouselBanner && banner.url.startsWith("https://")

    fun replaceWithRecommendations(
        banners: List<Banner>,
        recommendationsCarousels: List<RecommendationsCarousel>
    ): List<Banner> {

        fun Banner.replaceWithRecommendation(): Banner =
            when {
                isHttpsBanner(this) -> {
                    val bannerId = parseBannerId(this)
                    // When several carousels share a campaignId, the first one in the list wins.
                    recommendationsCarousels.firstOrNull { it.campaignId == bannerId }
                        ?.let { recommendationCarousel ->
                            recommendationsCarouselToBannerMapper.map(recommendationCarousel)
                        }
                        ?: this
                }
                else -> this
            }

        fun List<Banner>.withoutHttpsBanners(): List<Banner> = this.filterNot { banner ->
            isHttpsBanner(banner)
        }

        // Mapping runs before filtering, so replaced banners are kept because they are now
        // CustomBanner, and only the https carousels that found no match are dropped.
        return banners
            .map { eachBanner -> eachBanner.replaceWithRecommendation() }
            .withoutHttpsBanners()
    }
}
