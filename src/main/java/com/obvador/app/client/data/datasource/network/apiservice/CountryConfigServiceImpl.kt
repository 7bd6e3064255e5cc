/*
 * Fetches country configurations through a lazily obtained API, drops null entries from each
 * emitted list and subscribes on the IO scheduler.
 */
package com.obvador.app.client.data.datasource.network.apiservice

import com.obvador.app.client.data.datasource.network.api.CountryConfigApi
import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CountryConfigServiceImpl(
    private val countryConfigApi: Lazy<CountryConfigApi>
) : CountryConfigService {

    /**
     * The API is resolved on the first call here, not at construction; a list [a, null, b] is
     * emitted as [a, b].
     */
    override fun getCountryConfigs(headersMap: Map<String, String>): Observable<List<LiverpoolFCCountryConfig>> =
        countryConfigApi.value.getCountryCurrencySwitcher(headersMap)
            .map { it.filterNotNull() }
            .subscribeOn(Schedulers.io())

}
