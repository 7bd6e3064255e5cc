/*
 * Sends a guest Id, together with the current country config, to the repository's updateUser. When
 * the reply is a success, it stores the returned token user through saveUser. The PoqResult itself
 * is passed on unchanged, so callers still see failures.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId.UserIdBase
import com.obvador.platform.user.domain.model.UserId.UserIdBase.Id
import io.reactivex.Single

internal class AccountUserRegistration(private val getCurrentCountryConfig: GetCountryConfig,
                                       private val accountRepository: UserRepository,
                                       private val saveUser: SaveUserInteractor
) : CreateGuestToken {

    override fun execute(user: Id): Single<PoqResult<UserIdBase.Token, PoqError>> {
        return accountRepository
            .updateUser(getCurrentCountryConfig(), user)
            .doOnSuccess {
                when (it) {
                    is PoqResult.Success -> {
                        saveUser.execute(it.value)
                    }
                    else -> { }
                }
            }
    }
}
