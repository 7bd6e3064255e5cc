/*
 * Works out the app's current country config and publishes it to observers. The current config
 * comes from the stored custom config first, then the first config held in memory, then the memory
 * config for the stored current country id. A BehaviorSubject keeps the latest non-empty config:
 * it is seeded when the class is built, and re-emitted after each save, so new subscribers get the
 * latest value right away. The Rx methods wrap synchronous storage and memory reads in
 * fromCallable and apply the shared RxSchedulers transformer.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.storage.CountryConfigStore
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
     * Replays the last emitted config to each new subscriber, and has no value at all while only
     * the empty config has been computed.
     */
    private val currentCountryConfigSubject: BehaviorSubject<CountryConfig> = BehaviorSubject.create()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the subject field, or onNext would be called on a null subject.
     */
    init {
        // Emit the initial country config
        emitCountryConfig(getCurrentCountryConfig())
    }

    override fun getCurrentCountryConfig(): CountryConfig {
        // Calculate current country
        val cachedCountryConfig = getFirstCachedCountryConfig()
        // The cast throws ClassCastException unless countryConfigStorage is a
        // CountryConfigStore.
        val currentCountryConfig = (countryConfigStorage as CountryConfigStore).getCountryConfig()
            ?.copy(appIdentifier = cachedCountryConfig?.versionCode ?: "")
        // The fallback order is the stored config (with its appIdentifier replaced), then the
        // first cached config, then the memory lookup by the current country id.
        return currentCountryConfig ?: cachedCountryConfig ?: getDefaultCountryConfig()
    }

    override fun getCachedCountryConfigs(): Observable<Result<List<CountryConfig>>> {
        // fromCallable defers the read until subscription, so each subscriber reads memory afresh,
        // and a thrown exception reaches the stream as onError.
        return Observable.fromCallable {
            Result.createSuccessfulModel(countryConfigMemory.getCountryConfigs())
        }
            .compose(RxSchedulers.observableTransformer())
    }

    override fun setCurrentCountryConfig(countryConfig: CountryConfig): Observable<Result<Unit>> {
        return Observable.fromCallable { getSetCurrentCountryConfigModel(countryConfig) }
            .compose(RxSchedulers.observableTransformer())
    }

    override fun hasSelectedCountry(): Observable<Result<Boolean>> {
        return Observable.fromCallable {
            // Reports whether storage holds a custom config, which is taken to mean the user has
            // picked a country.
            Result.createSuccessfulModel(countryConfigStorage.hasCustomCountryConfig())
        }
            .compose(RxSchedulers.observableTransformer())
    }

    override fun getOtherCountryConfigs(): Observable<Result<List<CountryConfig>>> {
        return Observable.fromCallable { getOtherCountryConfigsModel() }
            .compose(RxSchedulers.observableTransformer())
    }

    override fun observeCurrentCountryConfig(): Observable<CountryConfig> {
        // hide() stops callers from casting back to the subject and pushing their own values.
        return currentCountryConfigSubject.hide()
    }

    private fun getDefaultCountryConfig(): CountryConfig =
        countryConfigMemory.getCountryConfig(countryConfigStorage.getCurrentCountryId())

    private fun getOtherCountryConfigsModel(): Result<List<CountryConfig>> {
        // Memory works out which configs count as "other" relative to the country id read from
        // storage.
        val storedConfigs = countryConfigMemory.getOtherCountryConfigs(countryConfigStorage.getCurrentCountryId())

        return Result.createSuccessfulModel(storedConfigs)
    }

    private fun getFirstCachedCountryConfig(): CountryConfig? {
        // Null when memory holds no configs, which lets getCurrentCountryConfig fall through to
        // the next source.
        return countryConfigMemory.getCountryConfigs().firstOrNull()
    }

    private fun emitCountryConfig(config: CountryConfig) {
        // CountryConfig.EMPTY is never emitted, so observers never receive the empty config.
        if (config != CountryConfig.EMPTY)
            currentCountryConfigSubject.onNext(config)
    }

    private fun getSetCurrentCountryConfigModel(countryConfig: CountryConfig): Result<Unit> {
        // Saving comes before emitting; observers get the config as getCurrentCountryConfig gives it
        // (with the app's appIdentifier), as those who store by the getter's config do.
        countryConfigStorage.saveCountryConfig(countryConfig)
        emitCountryConfig(getCurrentCountryConfig())
        // Always reports success; if the save or the re-read throws, fromCallable turns that into
        // an error emission instead.
        return Result.createSuccessfulModel(Unit)
    }
}
