package com.obvador.platform.user.domain.interactor

import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Observable

/**
 * A user is logged in when it has a name: a guest (an id, or a guest token) is not.
 */
class ObserveUserLoggedInImpl(
    private val userInteractor: UserInteractor
) : ObserveUserLoggedIn {

    override fun invoke(): Observable<Boolean> = userInteractor().map { it is UserId.NamedUserId }
}
