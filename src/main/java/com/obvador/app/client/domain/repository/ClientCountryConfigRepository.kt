package com.obvador.app.client.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.dto.Authentication
import io.reactivex.Observable

/**
 * The countries the shop sells to, from the country switcher endpoint.
 */
interface ClientCountryConfigRepository {

    fun getCountryConfigs(authentication: Authentication): Observable<Result<List<CountryConfig>>>

    fun getOtherCountryConfigs(authentication: Authentication): Observable<Result<List<CountryConfig>>>
}
