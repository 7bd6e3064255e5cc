/*
 * Resolves the current user into a token result, with the path chosen by the kind of stored user
 * id. A bare id gets a guest token only when the new account flag is on. Stored credentials lead
 * to a logout and then a failure. A token id is saved to the repository with the current country
 * config and, on success, stored locally. When that save fails, a named user is logged out before
 * the failure is returned.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.user.domain.model.UserToken
import io.reactivex.Single

class AccountInteractor(
    private val getUser: GetUser,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val logout: Logout,
    private val accountRepository: UserRepository,
    private val saveUser: SaveUserInteractor,
    private val createAndSaveGuestTokenUser: CreateGuestToken,
    private val useNewMoreTabAndAccount: Boolean
) : GetCurrentUser {

    /**
     * The when is an expression with no else branch, so it must cover every user id kind, and
     * adding a kind forces a new branch here.
     */
    override fun invoke(): Single<PoqResult<UserToken, PoqError>> {
        return when (val user = getUser()) {
            is UserId.UserIdBase.Id -> loginWithGuest(user)
            is UserId.NamedUserId.Credentials -> logoutResult()
            is UserId.UserIdBase.Token -> handleUserTokens(user)
            is UserId.NamedUserId.NamedToken -> handleUserTokens(user)
        }
    }

    /**
     * Always fails with Unavailable, but only after logout has emitted.
     */
    private fun logoutResult(): Single<PoqResult<UserToken, PoqError>> =
        logout().map { PoqResult.Failure(PoqError.Unavailable) }

    @Suppress("UNCHECKED_CAST")
    private fun loginWithGuest(user: UserId.UserIdBase.Id): Single<PoqResult<UserToken, PoqError>> =
        if (useNewMoreTabAndAccount) {
            // The guest token result is widened to the UserToken result type by a cast, since a
            // Token is also passed as a UserToken in handleUserTokens.
            createAndSaveGuestTokenUser.execute(user = user) as Single<PoqResult<UserToken, PoqError>>
        } else {
            Single.just(PoqResult.Failure(PoqError.Unavailable))
        }

    /**
     * T must be both a UserId and a UserToken, so both token kinds share this path while keeping
     * their own type for the logout check.
     */
    private fun <T> handleUserTokens(
        user: T
    ): Single<PoqResult<UserToken, PoqError>>
        where T : UserId, T : UserToken =
        accountRepository.saveUser(getCurrentCountryConfig(), user)
            .flatMap {
                when (it) {
                    is PoqResult.Success -> handleSuccess(it)
                    is PoqResult.Failure -> handleFailure(user, it)
                }
            }

    private fun <T> handleSuccess(it: PoqResult.Success<T>): Single<PoqResult.Success<T>>
        where T : UserId, T : UserToken {
        // The local save runs inside flatMap, so it happens only after the repository save has
        // emitted a success.
        saveUser.save(userId = it.value)
        return Single.just(it)
    }

    // A failed named user is logged out before the failure is passed on
    private fun <T> handleFailure(
        user: T,
        poqResult: PoqResult.Failure<out PoqError>
    ): Single<PoqResult<UserToken, PoqError>>
        where T : UserId, T : UserToken = when (user) {
        is UserId.NamedUserId -> logout().map { poqResult }
        else -> Single.just(poqResult)
    }
}
