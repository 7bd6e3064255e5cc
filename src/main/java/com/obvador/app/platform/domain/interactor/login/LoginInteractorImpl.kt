/*
 * Implements LoginInteractor by handing the request straight to AccountRepository.login and
 * returning its Observable unchanged, so Result success or failure, threading and retries all come
 * from the repository.
 */
package com.obvador.app.platform.domain.interactor.login

import com.obvador.app.platform.domain.account.models.LoginRequest
import com.obvador.app.platform.domain.account.models.Profile
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.AccountRepository

import io.reactivex.Observable

import javax.inject.Inject

class LoginInteractorImpl @Inject constructor(
    private val accountRepository: AccountRepository
) : LoginInteractor {

    override fun login(loginRequest: LoginRequest): Observable<Result<Profile>> {
        return accountRepository.login(loginRequest)
    }
}
