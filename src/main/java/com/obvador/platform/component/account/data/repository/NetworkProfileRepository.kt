/*
 * Serves profile reads and writes through the profile API service, converting between network and
 * domain profile models with the injected mappers. Both calls share one header builder that
 * carries the country config's app id and identifier, plus the current user and its poqUserId.
 */
package com.obvador.platform.component.account.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.apiservice.ProfileApiService
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.ProfileRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

class NetworkProfileRepository(
    private val profileApiService: ProfileApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainProfilePoqResultMapper: Mapper<PoqResult<Profile, PoqError>, PoqResult<NetworkProfile, PoqError>>,
    private val domainToNetworkProfileMapper: Mapper<NetworkProfile, Profile>
) : ProfileRepository {

    /**
     * Keeps header construction in one place, so getProfile and updateProfile send the same header
     * set; appId is converted to a String before it is passed on.
     */
    private fun buildHeaders(authentication: Authentication): Map<String, String> {
        return authenticationHeadersFactory.createHeaders(
            authentication.countryConfig.appId.toString(),
            authentication.countryConfig.appIdentifier,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user
        )
    }

    override fun getProfile(
        authentication: Authentication
    ): Single<PoqResult<Profile, PoqError>> {
        // The full PoqResult from the API is mapped, so an error result goes through the same
        // mapper as a success.
        return profileApiService.getProfile(buildHeaders(authentication))
            .map(networkToDomainProfilePoqResultMapper::map)
    }

    override fun updateProfile(
        authentication: Authentication,
        profile: Profile
    ): Single<PoqResult<Unit, PoqError>> {
        // The API's Unit result is returned unmapped; only the outgoing profile is converted to
        // its network form.
        return profileApiService.updateProfile(
            buildHeaders(authentication),
            domainToNetworkProfileMapper.map(profile)
        )
    }

}
