/*
 * Loads country configurations from the network and keeps them in the country config memory.
 * getCountryConfigs builds its headers from the first config already held in memory, maps the
 * response, and replaces the stored list before emitting success. getOtherCountryConfigs uses
 * headers from the authenticated country and returns what the store gives back after it removes
 * the currently selected country by ISO and currency code. Both methods cast the memory to
 * CountryConfigListStore.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.datasource.network.apiservice.CountryConfigService
import com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig
import com.obvador.app.client.data.storage.CountryConfigListStore
import com.obvador.app.client.domain.repository.ClientCountryConfigRepository
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.mapper.ListMapper2
import io.reactivex.Observable

class LiverpoolFCCountryConfigRepository(
    private val countryConfigApiService: CountryConfigService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val countryConfigMapper: ListMapper2<List<CountryConfig>, List<LiverpoolFCCountryConfig>>,
    private val countryConfigMemory: CountryConfigMemory,
    private val countryConfigRepository: CountryConfigRepository
) : ClientCountryConfigRepository {

    private fun buildCountryConfigHeaders(authentication: Authentication): Map<String, String> {
        // The in-memory list must already hold at least one config. The headers are built while
        // the Observable is being assembled, so an empty list throws from getCountryConfigs itself
        // and does not become Result.error.
        val countrySelected =  countryConfigMemory.getCountryConfigs()[0]
        return authenticationHeadersFactory.createHeaders(
            appId = countrySelected.appId.toString(),
            appIdentifier = countrySelected.appIdentifier,
            user = authentication.user,
        )
    }

    /**
     * Unlike buildCountryConfigHeaders, this takes the app id and identifier from the
     * authentication's own country config rather than from the first stored config.
     */
    private fun buildHeaders(authentication: Authentication): Map<String, String> =
        authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            user = authentication.user
        )

    override fun getCountryConfigs(authentication: Authentication): Observable<Result<List<CountryConfig>>> {
        return countryConfigApiService.getCountryConfigs(
            buildCountryConfigHeaders(authentication),
        ).map {
            // countryConfigMemory must be a CountryConfigListStore. The configs are saved
            // before the success result is emitted. A failed cast or mapping becomes Result.error
            // through onErrorReturn.
            countryConfigMapper.map(it).also { countryConfigs ->
                (countryConfigMemory as CountryConfigListStore).setCountryConfigList(countryConfigs)
            }.let { Result.success(it) }
        }.onErrorReturn {
            Result.error<List<CountryConfig>>(it.message)
        }
    }

    override fun getOtherCountryConfigs(authentication: Authentication): Observable<Result<List<CountryConfig>>> {
        // There is no onErrorReturn here, so a failed request, cast or mapping reaches subscribers
        // as an Observable error instead of Result.error.
        return countryConfigApiService.getCountryConfigs(buildHeaders(authentication)).map {
            countryConfigMapper.map(it).run {
                // The selected config is read again on each emission, and the list returned by
                // removeCountryConfig, not the full mapped list, becomes the success value.
                val selectedCountryConfig = countryConfigRepository.getCountryConfig()
                (countryConfigMemory as CountryConfigListStore).removeCountryConfig(
                    this,
                    selectedCountryConfig.countryIsoCode,
                    selectedCountryConfig.currencyCode
                )
            }.let { Result.success(it) }
        }
    }
}
