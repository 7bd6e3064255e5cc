/*
 * Fetches home banners through the banner API service and turns the network result into domain
 * banners. getBanners builds the request headers from the authentication's country config and
 * user, adds preview headers when a preview mode is given, and passes the app id and refresh flag
 * to the service. Each emitted network PoqResult is then converted by the injected mapper.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.client.data.network.apiservices.LiverpoolFCBannerApiService
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.component.banner.domain.model.PreviewMode
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class LiverpoolFCBannerRepository(
    private val bannersApiService: LiverpoolFCBannerApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainBannerPoqResultMapper: Mapper<PoqResult<List<Banner>, PoqError>, PoqResult<List<LiverpoolFCNetworkBanner>, PoqError>>
) : BannerRepository {

    private companion object {
        const val SIZE = 8
    }

    private fun buildHeaders(
        authentication: Authentication,
        previewMode: PreviewMode?
    ): Map<String, String> {
        // headers is a var because the preview branch swaps the provider's map for a mutable copy,
        // so the map that createHeaders returned is never modified in place.
        var headers = authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            versionCode = authentication.countryConfig.versionCode,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user
        )

        // A null previewMode returns the provider headers unchanged. A preview mode with date D
        // adds Preview=TRUE and PreviewDateValue=D, and these overwrite any provider entries with
        // the same keys.
        previewMode?.let { previewModel ->
            headers = headers.toMutableMap().apply {
                this["Preview"] = "TRUE"
                this["PreviewDateValue"] = previewModel.date
            }
        }

        return headers
    }

    override fun getBanners(
        authentication: Authentication,
        getBannersOptions: GetBannersOptions
    ): Single<PoqResult<List<Banner>, PoqError>> {
        return bannersApiService
            .getHomeBanners(
                authentication.countryConfig.appId,
                buildHeaders(authentication, getBannersOptions.previewMode),
                getBannersOptions.isRefresh
            )
            .map {
                networkToDomainBannerPoqResultMapper.map(it)
            }
    }
}
