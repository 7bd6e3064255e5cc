/*
 * Declares access to country configurations: the current one as a plain value and as a stream, the
 * cached list, the others, whether one is selected, and setting the current one. Each of the six
 * default methods is a plain alias of one abstract method.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * Holds the country configurations of the app and the one that is selected.
 */
interface CountryConfigRepository {

    /**
     * The return type is non-null and outside Result, so an implementation must return a config or
     * throw.
     */
    fun getCurrentCountryConfig(): CountryConfig

    fun getCachedCountryConfigs(): Observable<Result<List<CountryConfig>>>

    fun setCurrentCountryConfig(countryConfig: CountryConfig): Observable<Result<Unit>>

    fun hasSelectedCountry(): Observable<Result<Boolean>>

    fun getOtherCountryConfigs(): Observable<Result<List<CountryConfig>>>

    fun observeCurrentCountryConfig(): Observable<CountryConfig>

    fun getCountryConfig(): CountryConfig = getCurrentCountryConfig()

    fun getCountryConfigs(): Observable<Result<List<CountryConfig>>> = getCachedCountryConfigs()

    /**
     * Despite its name, this returns the same cached-config stream as getCountryConfigs.
     */
    fun observeCountryConfigs(): Observable<Result<List<CountryConfig>>> = getCachedCountryConfigs()

    fun setCountryConfig(countryConfig: CountryConfig): Observable<Result<Unit>> = setCurrentCountryConfig(countryConfig)

    fun observeCountrySelected(): Observable<Result<Boolean>> = hasSelectedCountry()

    /**
     * Unlike the Result-wrapped methods, this stream emits bare configs.
     */
    fun observeCountryConfig(): Observable<CountryConfig> = observeCurrentCountryConfig()
}
