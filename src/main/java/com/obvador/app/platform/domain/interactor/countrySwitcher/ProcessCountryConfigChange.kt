package com.obvador.app.platform.domain.interactor.countrySwitcher

import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Interactor definition which allows to process country configuration changes.
 *
 * @param miscellaneousTracker An instance used to track miscellaneous events
 * @param countryConfigRepository An instance used to store and retrieve country configurations
 */
class ProcessCountryConfigChange @Inject constructor(
    private val miscellaneousTracker: MiscellaneousTracker,
    private val countryConfigRepository: CountryConfigRepository
) {

    /**
     * Updates the application configurations for the selected [countryConfig].
     *
     * @param countryConfig the country config that we want to set for the application.
     */
    fun execute(countryConfig: CountryConfig): Completable {
        return countryConfigRepository
            .setCurrentCountryConfig(countryConfig)
            .doOnNext {
                // Tracked once per item the save emits, so the number of emissions decides how
                // many country change events fire.
                miscellaneousTracker.trackCountryChange(countryConfig.countryIsoCode)
            }
            .ignoreElements()
    }
}
