/*
 * Fetches home banners for the signed-in app and user and converts the network result into domain
 * banners. getBanners builds request headers from the authentication's country config and user,
 * and adds preview headers when a preview mode is set. It then calls the API service with the app
 * id and refresh flag, and passes the emitted result through the injected mapper.
 */
package com.obvador.platform.component.banner.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.apiservice.BannerApiService
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.component.banner.domain.model.PreviewMode
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

internal class BannerRepositoryImpl(
        private val bannersApiService: BannerApiService,
        private val authenticationHeadersFactory: HeaderProvider,
        private val networkToDomainBannerPoqResultMapper: Mapper<PoqResult<List<Banner>, PoqError>, PoqResult<List<NetworkBanner>, PoqError>>,
) : BannerRepository {

    private companion object

    private fun buildHeaders(
            authentication: Authentication,
            previewMode: PreviewMode?
    ): Map<String, String> {
        // Reads appId, appIdentifier and versionCode from the country config, and sends appId in
        // its string form.
        val headers = with(authentication.countryConfig) {
            authenticationHeadersFactory.createHeaders(
                    appId.toString(),
                    appIdentifier,
                    versionCode,
                    authentication.user.poqUserId,
                    authentication.user
            )
        }

        // Copies into a mutable map before adding the preview keys, so the factory's map is left
        // unchanged. For example, a preview date D yields the base headers plus Preview=TRUE and
        // PreviewDateValue=D.
        return if (previewMode == null) headers else {
            return headers.toMutableMap().apply {
                put("Preview", "TRUE")
                put("PreviewDateValue", previewMode.date)
            }
        }
    }

    override fun getBanners(
            authentication: Authentication,
            getBannersOptions: GetBannersOptions
    ): Single<PoqResult<List<Banner>, PoqError>> {
        return bannersApiService.fetchHomeBanners(
                appId = authentication.countryConfig.appId,
                headersMap = buildHeaders(
                        authentication,
                        getBannersOptions.previewMode
                ),
                isRefresh = getBannersOptions.isRefresh
        ).map { networkToDomainBannerPoqResultMapper.map(it) }
    }
}
