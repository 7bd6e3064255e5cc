/*
 * Retrofit declaration of a GET that fetches country configurations for the currency switcher;
 * list entries may be null, and callers pass headers as a map.
 */
package com.obvador.app.client.data.datasource.network.api

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface CountryConfigApi {

    /**
     * Get country currency switcher
     */
    @GET("currency/country-switcher")
    fun getCountryCurrencySwitcher(
        @HeaderMap headers: Map<String, String>
    ): Observable<List<LiverpoolFCCountryConfig?>>
}
