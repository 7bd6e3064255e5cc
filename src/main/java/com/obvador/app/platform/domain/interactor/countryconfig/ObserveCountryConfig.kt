/*
 * Callable contract that returns a stream of CountryConfig values as an RxJava Observable.
 */
package com.obvador.app.platform.domain.interactor.countryconfig

import com.obvador.app.platform.domain.models.CountryConfig

import io.reactivex.Observable

interface ObserveCountryConfig {

    operator fun invoke(): Observable<CountryConfig>
}
