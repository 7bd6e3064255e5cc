/*
 * Declares fetching country configurations with caller-supplied request headers, emitted as an
 * Observable list.
 */
package com.obvador.app.client.data.datasource.network.apiservice

import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import io.reactivex.Observable

interface CountryConfigService {

    fun getCountryConfigs(
        headersMap: Map<String, String>
    ): Observable<List<LiverpoolFCCountryConfig>>
}
