/*
 * Logs in with the given credentials through the repository's login2. On success, it stores the
 * returned UserId through saveUser before the result reaches the subscriber. The PoqResult,
 * including any AccountError, is returned unchanged.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

internal class SignIn(private val getAuthentication: GetAuthenticationInfo,
                      private val accountRepository: UserRepository,
                      private val saveUser: SaveUserInteractor) : Login {

    override fun invoke(credentials: Credentials): Single<PoqResult<UserId, AccountError>> {
        return accountRepository.login2(getAuthentication(), credentials)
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
