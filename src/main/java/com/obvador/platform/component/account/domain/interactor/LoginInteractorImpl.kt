/*
 * Signs a user up by sending the current authentication, the credentials and the profile to the
 * repository's profile update. On success it stores the returned user id locally, and failures
 * pass through unchanged.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthentication
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.SaveUserInteractor
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

class LoginInteractorImpl(
    private val getAuthentication: GetAuthentication,
    private val accountRepository: UserRepository,
    private val saveUser: SaveUserInteractor
) : SignUp {

    override fun signUp(credentials: Credentials, profile: Profile): Single<PoqResult<UserId, PoqError>> =
        accountRepository.updateProfile(getAuthentication(), credentials, profile)
            .doOnSuccess { poqResult ->
                if (poqResult is PoqResult.Success) {
                    saveUser.save(poqResult.value)
                }
            }
}
