/*
 * Implements DeleteAccount by handling the stored user according to its type. A guest Id is sent
 * through the guest-token step, and Credentials are registered with the current country config. A
 * successful registration saves the returned user, while a failed one triggers logout. Any other
 * user type finishes at once with Unit.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId.NamedUserId
import com.obvador.platform.user.domain.model.UserId.UserIdBase.Id
import io.reactivex.Single

internal class MigrateUser(private val getUser: GetUser,
                           private val getCurrentCountryConfig: GetCountryConfig,
                           private val accountRepository: UserRepository,
                           private val saveUser: SaveUserInteractor,
                           private val logout: Logout,
                           private val createAndSaveGuestTokenUser: CreateGuestToken) : DeleteAccount {

    /**
     * The token result is discarded, so a Failure from the guest-token step still completes with
     * Unit.
     */
    private fun migrateGuestUser(user: Id): Single<Unit> {
        return createAndSaveGuestTokenUser.execute(user)
            .map { }
    }

    private fun migrateUser(user: NamedUserId.Credentials): Single<Unit> {
        return accountRepository
            .registerUser(getCurrentCountryConfig(), user)
            .flatMap {
                // flatMap lets the Failure branch return the logout Single. The caller's Single
                // then completes only after logout does.
                when (it) {
                    is PoqResult.Failure -> logout()
                    is PoqResult.Success -> {
                        saveUser.execute(it.value)
                        Single.just(Unit)
                    }
                }
            }
    }

    override fun invoke(): Single<Unit> {
        val user = getUser()
        return when (user) {
            is Id -> migrateGuestUser(user)
            is NamedUserId.Credentials -> migrateUser(user)
            else -> Single.just(Unit)
        }
    }
}
