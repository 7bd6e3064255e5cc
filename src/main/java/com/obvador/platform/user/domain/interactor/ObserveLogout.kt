package com.obvador.platform.user.domain.interactor

import io.reactivex.Observable

/**
 * Emits each time the user logs out.
 */
interface ObserveLogout {

    operator fun invoke(): Observable<Unit>
}
