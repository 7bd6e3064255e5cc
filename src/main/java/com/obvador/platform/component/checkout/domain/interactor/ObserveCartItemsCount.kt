/*
 * Declares an invoke operator that returns an Observable stream of cart item counts.
 */
package com.obvador.platform.component.checkout.domain.interactor

import io.reactivex.Observable

interface ObserveCartItemsCount {
    operator fun invoke(): Observable<Int>
}
