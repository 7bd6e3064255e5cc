/*
 * Turns a domain CreateProfileRequest into the network request body and copies the promotion flag
 * as is. Profile and credentials are sent only when they are not the EMPTY sentinels. The profile
 * goes through the injected profile mapper, and the credentials go through a local helper.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.account.models.NetworkCreateProfileRequest
import com.obvador.app.platform.data.network.api.account.models.NetworkCredentials
import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.domain.account.models.AccountContactInfo
import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.mapper.Mapper

import javax.inject.Inject

class CreateProfileRequestMapperImpl @Inject constructor(
    private val profileMapper: Mapper<NetworkProfile, Profile>
) : CreateProfileRequestMapper {

    /**
     * Copies only username and password. The with block returns its last expression, so the
     * trailing this hands back the filled NetworkCredentials.
     */
    private fun mapCredentials(credentials: AccountContactInfo): NetworkCredentials {
        return with(NetworkCredentials()) {
            this.username = credentials.username
            this.password = credentials.password
            this
        }
    }

    override fun toNetworkRequest(createProfileRequest: CreateProfileRequest): NetworkCreateProfileRequest {
        return with(NetworkCreateProfileRequest()) {
            // This is an identity check, so only the Profile.EMPTY instance itself gives a null
            // profile. An equal but distinct object is still mapped.
            this.profile = if (createProfileRequest.profile === Profile.EMPTY) null else profileMapper.map(createProfileRequest.profile)
            // The same identity rule applies here, so only AccountContactInfo.EMPTY itself leaves
            // credentials null.
            this.credentials = if (createProfileRequest.credentials === AccountContactInfo.EMPTY) null else mapCredentials(createProfileRequest.credentials)
            this.isPromotion = createProfileRequest.promotion
            this
        }
    }
}
