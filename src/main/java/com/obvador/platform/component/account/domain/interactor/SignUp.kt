/*
 * Contract for registering a new account from credentials plus a profile, yielding the created
 * UserId or a PoqError inside the Single.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

interface SignUp {

    fun signUp(credentials: Credentials, profile: Profile): Single<PoqResult<UserId, PoqError>>
}
