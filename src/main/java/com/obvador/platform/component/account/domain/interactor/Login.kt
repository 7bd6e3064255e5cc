/*
 * Signs in with credentials, and the result holds either the user id or an account-specific error.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

interface Login {
    operator fun invoke(credentials: Credentials): Single<PoqResult<UserId, AccountError>>
}
