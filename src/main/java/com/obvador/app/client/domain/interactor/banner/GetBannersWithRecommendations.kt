/*
 * Supplies banners for the GetBanners contract by requesting the banner list and the
 * recommendations together and merging the two. Single.zip waits for both Singles to emit, then
 * hands both PoqResults to BannersRecommendationsMerger, so a recommendations Failure leaves the
 * banners unchanged. An error signalled by either Single itself ends the zipped Single with that
 * error.
 */
package com.obvador.app.client.domain.interactor.banner

import com.obvador.app.client.domain.repository.RecommendationsRepository
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

class GetBannersWithRecommendations(
    private val getAuthentication: GetAuthenticationInfo,
    private val bannersRepository: BannerRepository,
    private val customRecommendationsRepository: RecommendationsRepository,
    private val recommendationsCarouselResultToBannerResultMapper: BannersRecommendationsMerger
) : GetBanners {

    /**
     * getAuthentication() and both repository calls run when getBanners is called, not when the
     * returned Single is subscribed.
     */
    override fun getBanners(getBannersOptions: GetBannersOptions): Single<PoqResult<List<Banner>, PoqError>> =
        Single.zip(
            bannersRepository.getBanners(
                getAuthentication(), getBannersOptions
            ),
            customRecommendationsRepository.getRecommendations()
        ) { originalBannerResult, recommendationsResult ->
            recommendationsCarouselResultToBannerResultMapper.map(
                originalBannerResult, recommendationsResult
            )
        }
}
