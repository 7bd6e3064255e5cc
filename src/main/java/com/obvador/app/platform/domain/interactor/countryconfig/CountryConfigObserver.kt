/*
 * Exposes CountryConfig as an RxJava Observable by returning the repository's stream unchanged on
 * each invocation, so caching and emission timing come from CountryConfigRepository.
 */
package com.obvador.app.platform.domain.interactor.countryconfig

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository

import io.reactivex.Observable

class CountryConfigObserver(private val countryConfigRepository: CountryConfigRepository) : ObserveCountryConfig {

    override fun invoke(): Observable<CountryConfig> {
        return countryConfigRepository.observeCountryConfig()
    }
}
