/*
 * Implements GetBanners by reading the current authentication info and passing it, with the
 * caller's options, to BannerRepository, which returns the Single unchanged.
 */
package com.obvador.platform.component.banner.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class BannersInteractor(
    private val getAuthentication: GetAuthenticationInfo,
    private val bannersRepository: BannerRepository
) : GetBanners {
    override fun getBanners(getBannersOptions: GetBannersOptions): Single<PoqResult<List<Banner>, PoqError>> {
        // getAuthentication() runs when getBanners is called, not when the Single is subscribed,
        // so the auth info is captured at call time.
        return bannersRepository.getBanners(
            getAuthentication(),
            getBannersOptions
        )
    }
}
