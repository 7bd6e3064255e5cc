/*
 * Declares the user account operations: registering and updating users for a country
 * configuration, logging in and out, saving users, updating profiles and listing sessions. Each
 * call returns a Single of PoqResult, so callers subscribe and then branch on the success or error
 * case.
 */
package com.obvador.platform.component.account.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

interface UserRepository {

    fun registerUser(
        countryConfig: CountryConfig,
        user: UserId.NamedUserId.Credentials,
    ): Single<PoqResult<UserId.NamedUserId.NamedToken, PoqError>>

    fun updateUser(
        countryConfig: CountryConfig,
        user: UserId.UserIdBase.Id,
    ): Single<PoqResult<UserId.UserIdBase.Token, PoqError>>

    /**
     * The only call here whose error type is AccountError rather than PoqError.
     */
    fun login2(
        authentication: Authentication,
        credentials: Credentials
    ): Single<PoqResult<UserId, AccountError>>

    /**
     * The type bound requires the saved user to be both a UserId and AuthTokens, and the same type
     * comes back on success.
     */
    fun <T> saveUser(countryConfig: CountryConfig, user: T): Single<PoqResult<T, PoqError>>
        where T : UserId, T : AuthTokens

    fun updateProfile(
        authentication: Authentication,
        credentials: Credentials,
        profile: Profile,
    ): Single<PoqResult<UserId, PoqError>>

    fun logout2(authentication: Authentication): Single<PoqResult<Unit, PoqError>>

    fun getUserSessions(authentication: Authentication): Single<PoqResult<List<Cookie>, PoqError>>
}
