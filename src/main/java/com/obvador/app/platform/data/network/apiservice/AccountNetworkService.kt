/*
 * Translates account operations between domain models and the account API. Each write call
 * converts its domain request with its own mapper, sends it with the app id and user id, and turns
 * the returned network profile into a domain Profile through one shared mapper. All four calls
 * return a Single, so nothing is sent until something subscribes. Request conversion, by contrast,
 * runs as soon as the method is called.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.account.apis.AccountApi
import com.obvador.app.platform.data.network.api.account.models.NetworkProfile
import com.obvador.app.platform.data.network.mapper.AccessTokenNetworkMapper
import com.obvador.app.platform.data.network.mapper.CreateProfileRequestMapper
import com.obvador.app.platform.data.network.mapper.LoginRequestMapper
import com.obvador.app.platform.data.network.mapper.UpdateProfileRequestMapper
import com.obvador.app.platform.domain.account.models.CreateProfileRequest
import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest
import com.obvador.app.platform.mapper.Mapper
import io.reactivex.Single
import javax.inject.Inject

internal class AccountNetworkService @Inject constructor(
    private val accountApi: AccountApi,
    private val domainToNetworkCreateProfileRequestMapper: CreateProfileRequestMapper,
    private val updateProfileRequestNetworkMapper: UpdateProfileRequestMapper,
    private val profileNetworkMapper: Mapper<Profile, NetworkProfile>,
    private val domainToNetworkLoginRequestMapper: LoginRequestMapper,
    private val networkToDomainAccessTokenMapper: AccessTokenNetworkMapper
) : AccountApiService {

    override fun updateProfile(appId: Int,
                               poqUserId: String,
                               updateProfileRequest: UpdateProfileRequest): Single<Profile> {
        // Converted before the Single exists, so an exception from this mapper is thrown straight
        // out of updateProfile rather than arriving as a Single error.
        val networkProfileUpdate = updateProfileRequestNetworkMapper.toNetworkProfileUpdate(updateProfileRequest)
        // A failed request skips the map step and reaches subscribers unchanged as the Single's
        // error.
        return accountApi.postUpdate(appId, poqUserId, networkProfileUpdate)
            .map { profileNetworkMapper.map(it) }
    }

    override fun createProfile(appId: Int,
                               poqUserId: String,
                               createProfileRequest: CreateProfileRequest): Single<Profile> {
        val networkRequest = domainToNetworkCreateProfileRequestMapper.toNetworkRequest(createProfileRequest)
        return accountApi.postRegister(appId, poqUserId, networkRequest)
            .map { profileNetworkMapper.map(it) }
    }

    override fun login(appId: Int,
                       poqUserId: String,
                       loginRequest: LoginRequest): Single<Profile> {
        val networkLoginRequest = domainToNetworkLoginRequestMapper.toNetworkLoginRequest(loginRequest)
        return accountApi.postLogin(appId, poqUserId, networkLoginRequest)
            .map { profileNetworkMapper.map(it) }
    }

    /**
     * The only read call: it sends no body, just the two ids, and uses the same profile mapping.
     */
    override fun getDetails(appId: Int,
                            poqUserId: String): Single<Profile> = accountApi.getDetails(appId, poqUserId)
        .map { profileNetworkMapper.map(it) }
}
