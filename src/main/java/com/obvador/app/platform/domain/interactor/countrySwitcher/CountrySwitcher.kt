package com.obvador.app.platform.domain.interactor.countrySwitcher

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.SearchRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Interactor definition which allows to switch between countries.
 *
 * @param processCountryConfigChangeUseCase An instance used to process a country config
 * change
 * @param getCurrentCountryConfig An instance used to retrieve the current selected country
 * configuration
 * @param searchRepository Repository used to interact with search module
 */
class CountrySwitcher @Inject constructor(
    private val processCountryConfigChangeUseCase: ProcessCountryConfigChange,
    private val getCurrentCountryConfig: GetCountryConfig,
    private val searchRepository: SearchRepository
) {

    fun switchCountry(countryConfig: CountryConfig): Completable {
        // Search results are cleared only when the app id changes; switching between configs that
        // share an app id keeps them.
        if (getCurrentCountryConfig().appId != countryConfig.appId) {
            // This runs as soon as switchCountry is called, before and whether or not the returned
            // Completable is subscribed.
            searchRepository.clearSearchResults().subscribe()
        }
        return processCountryConfigChangeUseCase.execute(countryConfig)
    }
}
