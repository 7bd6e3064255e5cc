package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCreateProfileRequest
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile

/**
 * Ordinary implementation for [CreateProfileRequestMapper].
 *
 * @param domainToNetworkCredentialsMapper used to map the [Credentials] into [NetworkCredentials].
 * @param domainToNetworkProfileMapper used to map the [Profile] into [NetworkProfile].
 * @param customDataMapper used to map the [Credentials] into the custom data of the request.
 */
class DefaultCreateProfileRequestMapper(
    private val domainToNetworkCredentialsMapper: Mapper<NetworkCredentials, Credentials>,
    private val domainToNetworkProfileMapper: Mapper<NetworkProfile, Profile>,
    private val customDataMapper: Mapper<Map<String, Any>, Any>
) : CreateProfileRequestMapper {
    /**
     * The same Credentials feed both the credentials mapper and customDataMapper. The request
     * therefore carries a top-level customData derived from the credentials, alongside whatever
     * the credentials mapper produces. The profile mapper sees only the profile.
     */
    override fun createProfileRequest(
        credentials: Credentials,
        profile: Profile
    ): NetworkCreateProfileRequest =
        NetworkCreateProfileRequest(
            credentials = domainToNetworkCredentialsMapper.map(credentials),
            profile = domainToNetworkProfileMapper.map(profile),
            customData = customDataMapper.map(credentials)
        )
}
