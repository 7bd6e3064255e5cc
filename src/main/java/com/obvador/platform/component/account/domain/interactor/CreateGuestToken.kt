/*
 * Exchanges a plain user id for a guest token, given as a success or an error result.
 */
package com.obvador.platform.component.account.domain.interactor

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single

interface CreateGuestToken {
    fun execute(user: UserId.UserIdBase.Id): Single<PoqResult<UserId.UserIdBase.Token, PoqError>>
}
