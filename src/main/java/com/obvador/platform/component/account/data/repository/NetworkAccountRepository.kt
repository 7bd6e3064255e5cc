/*
 * Implements the account repository contract by turning each call into one request on the auth API
 * service and mapping the reply back into a domain result. Every method first builds request
 * headers from the country config's app id, as a string, and its app identifier. The user-scoped
 * calls also pass the current user and its poqUserId. Request bodies come from the injected
 * domain-to-network mappers. Responses go through result mappers that also receive the original
 * user or credentials, so the domain value is built from both.
 */
package com.obvador.platform.component.account.data.repository

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.apiservice.AuthApiService
import com.obvador.platform.component.account.data.datasource.network.mapper.CreateProfileRequestMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultAuthenticationMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

/**
 * Mapper type arguments are written target first, source second: Mapper<NetworkCredentials,
 * Credentials> turns domain Credentials into the network model, and the cookie mapper turns the
 * network cookie result into the List<Cookie> result that getUserSessions returns.
 */
class NetworkAccountRepository(
    private val accountApiService: AuthApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val domainToNetworkCreateProfileRequest: CreateProfileRequestMapper,
    private val networkToDomainAuthenticationPoqResultMapper: PoqResultAuthenticationMapper,
    private val domainToNetworkCredentialsMapper: Mapper<NetworkCredentials, Credentials>,
    private val domainToNetworkRefreshTokenRequestMapper: Mapper<NetworkRefreshTokenRequest, AuthTokens>,
    private val networkToDomainRefreshTokenPoqResultMapper: PoqResultUserMapper,
    private val domainToNetworkMigrateUserMapper: Mapper<NetworkMigrateUser, UserId.NamedUserId.Credentials>,
    private val networkToDomainCookieListPoqResultMapper: Mapper<PoqResult<List<Cookie>, PoqError>, PoqResult<List<NetworkCookie>, PoqError>>
) : UserRepository {

    /**
     * Sends the named user's credentials to the migrate-credentials-to-token endpoint, with
     * headers that carry the user and its poqUserId. The result mapper gets the same user, so the
     * returned NamedToken is built from the reply together with that user.
     */
    override fun registerUser(
        countryConfig: CountryConfig,
        user: UserId.NamedUserId.Credentials
    ): Single<PoqResult<UserId.NamedUserId.NamedToken, PoqError>> {
        return accountApiService.migrateCredentialsToTokenUser(
            authenticationHeadersFactory.createHeaders(
                countryConfig.appId.toString(),
                countryConfig.appIdentifier,
                poqUserId = user.poqUserId,
                user = user
            ),
            domainToNetworkMigrateUserMapper.map(user)
        ).map { result ->
            networkToDomainRefreshTokenPoqResultMapper.mapResultToUser(result, user)
        }
    }

    /**
     * The request carries only app-level headers and has no body. The given id is not sent; it
     * only reaches the result mapper, which combines it with the guest-token reply into a Token.
     */
    override fun updateUser(
        countryConfig: CountryConfig,
        user: UserId.UserIdBase.Id
    ): Single<PoqResult<UserId.UserIdBase.Token, PoqError>> {
        return accountApiService.createGuestToken(
            authenticationHeadersFactory.createHeaders(
                countryConfig.appId.toString(),
                countryConfig.appIdentifier
            )
        ).map { result ->
            networkToDomainRefreshTokenPoqResultMapper.mapResultToUser(result, user)
        }
    }

    /**
     * Posts the mapped credentials to the login endpoint. The auth result mapper receives the
     * reply, the current user and the credentials. Unlike most methods here, the error type is
     * AccountError rather than PoqError.
     */
    override fun login2(
        authentication: Authentication,
        credentials: Credentials
    ): Single<PoqResult<UserId, AccountError>> {
        return accountApiService.login(
            authenticationHeadersFactory.createHeaders(
                authentication.countryConfig.appId.toString(),
                authentication.countryConfig.appIdentifier,
                poqUserId = authentication.user.poqUserId,
                user = authentication.user
            ),
            domainToNetworkCredentialsMapper.map(credentials)
        ).map { result ->
            networkToDomainAuthenticationPoqResultMapper.mapAuthResult(result, authentication.user, credentials)
        }
    }

    /**
     * T must be both a UserId and AuthTokens, so one object supplies the refresh-token request
     * body and is then handed to the mapper, which returns the result typed as that same T.
     * Headers are app-level only, with no poqUserId or user.
     */
    override fun <T> saveUser(countryConfig: CountryConfig, user: T): Single<PoqResult<T, PoqError>>
            where T : UserId, T: AuthTokens {
        return accountApiService.refreshToken(
            authenticationHeadersFactory.createHeaders(countryConfig.appId.toString(), countryConfig.appIdentifier),
            domainToNetworkRefreshTokenRequestMapper.map(user)
        ).map { result ->
            networkToDomainRefreshTokenPoqResultMapper.mapResultToUser(result, user)
        }
    }

    /**
     * Calls the register endpoint with a body built from both the credentials and the profile,
     * then reuses the login result mapping, so a successful call yields a UserId in the same way
     * as login2.
     */
    override fun updateProfile(
        authentication: Authentication,
        credentials: Credentials,
        profile: Profile
    ): Single<PoqResult<UserId, PoqError>> {
        return accountApiService.register(
            authenticationHeadersFactory.createHeaders(
                authentication.countryConfig.appId.toString(),
                authentication.countryConfig.appIdentifier,
                poqUserId = authentication.user.poqUserId,
                user = authentication.user
            ),
            domainToNetworkCreateProfileRequest.createProfileRequest(credentials, profile)
        ).map { result ->
            networkToDomainAuthenticationPoqResultMapper.mapAuthResult(result, authentication.user, credentials)
        }
    }

    /**
     * Returns the API's logout result unchanged, because no mapper is applied.
     */
    override fun logout2(authentication: Authentication): Single<PoqResult<Unit, PoqError>> {
        return accountApiService.logout(
            authenticationHeadersFactory.createHeaders(
                authentication.countryConfig.appId.toString(),
                authentication.countryConfig.appIdentifier,
                poqUserId = authentication.user.poqUserId,
                user = authentication.user
            )
        )
    }

    /**
     * The whole PoqResult from the API is passed to the cookie mapper, which produces the domain
     * result holding a List<Cookie>.
     */
    override fun getUserSessions(authentication: Authentication): Single<PoqResult<List<Cookie>, PoqError>> {
        return accountApiService.getCookies(
            authenticationHeadersFactory.createHeaders(
                authentication.countryConfig.appId.toString(),
                authentication.countryConfig.appIdentifier,
                poqUserId = authentication.user.poqUserId,
                user = authentication.user
            )
        )
            .map(networkToDomainCookieListPoqResultMapper::map)
    }
}
