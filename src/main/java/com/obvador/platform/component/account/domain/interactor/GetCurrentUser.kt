/*
 * Contract for reading the current user's AuthTokens, with failures carried as a PoqError inside
 * the Single.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import io.reactivex.Single

interface GetCurrentUser {

    operator fun invoke(): Single<PoqResult<AuthTokens, PoqError>>
}
