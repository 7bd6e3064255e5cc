package com.obvador.platform.user.domain.interactor

import io.reactivex.Observable

/**
 * Observes whether the user is logged in.
 */
interface ObserveUserLoggedIn {

    operator fun invoke(): Observable<Boolean>
}
