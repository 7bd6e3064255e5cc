/*
 * Declares an observable use case whose emissions carry no payload.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import io.reactivex.Observable

interface ObserveLoginRefresh {
    operator fun invoke(): Observable<Unit>
}
