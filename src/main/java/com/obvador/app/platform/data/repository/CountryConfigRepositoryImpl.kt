/*
 * Keeps the selected country config: the country id sits in CountryConfigStorage and the full list
 * of configs in CountryConfigMemory, and the current config is found by looking that id up in
 * memory. Reads and the save run inside Observable.fromCallable with the RxSchedulers transformer,
 * so their work happens only on subscription. A BehaviorSubject carries the current config to
 * observers; it is seeded in init and fed again on every save, but never with CountryConfig.EMPTY.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.CountryConfigStorage
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.util.RxSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CountryConfigRepositoryImpl(
    private val countryConfigStorage: CountryConfigStorage,
    private val countryConfigMemory: CountryConfigMemory
) : CountryConfigRepository {
    /**
     * Must stay above init, because Kotlin runs initializers in written order and init would
     * otherwise find this field still null.
     */
    private val currentCountryConfigSubject = BehaviorSubject.create<CountryConfig>()

    init {
        publishCurrentCountryConfig(getCurrentCountryConfig())
    }

    /**
     * Memory picks the entry of the country id held in storage.
     */
    override fun getCurrentCountryConfig(): CountryConfig = countryConfigMemory.findCountry(countryConfigStorage.countryId)

    override fun getCachedCountryConfigs(): Observable<Result<List<CountryConfig>>> =
        Observable.fromCallable { Result.createSuccessfulModel(countryConfigMemory.countryConfigs) }
            .compose(RxSchedulers.observableTransformer())

    override fun setCurrentCountryConfig(countryConfig: CountryConfig): Observable<Result<Unit>> =
        Observable.fromCallable { saveCountryConfig(countryConfig) }
            .compose(RxSchedulers.observableTransformer())

    override fun hasSelectedCountry(): Observable<Result<Boolean>> = Observable
        .fromCallable { Result.createSuccessfulModel(countryConfigStorage.hasCountry()) }
        .compose(RxSchedulers.observableTransformer())

    override fun getOtherCountryConfigs(): Observable<Result<List<CountryConfig>>> =
        Observable.fromCallable { loadOtherCountryConfigs() }
            .compose(RxSchedulers.observableTransformer())

    /**
     * hide() stops callers from casting back to the subject and pushing their own values; a new
     * subscriber gets the latest config at once, or nothing if none has been published.
     */
    override fun observeCurrentCountryConfig(): Observable<CountryConfig> = currentCountryConfigSubject.hide()

    private fun loadOtherCountryConfigs(): Result<List<CountryConfig>> {
        val otherCountryConfigs = countryConfigMemory
            .getCountriesExcluding(countryConfigStorage.countryId)
        return Result.createSuccessfulModel(otherCountryConfigs)
    }

    private fun saveCountryConfig(countryConfig: CountryConfig): Result<Unit> {
        countryConfigStorage.saveCountryConfig(countryConfig)
        publishCurrentCountryConfig(countryConfig)
        return Result.createSuccessfulModel(Unit)
    }

    private fun publishCurrentCountryConfig(config: CountryConfig) {
        // EMPTY is filtered out, so observers see only real configs and may see none until one is
        // saved.
        if (config != CountryConfig.EMPTY) {
            currentCountryConfigSubject.onNext(config)
        }
    }
}
