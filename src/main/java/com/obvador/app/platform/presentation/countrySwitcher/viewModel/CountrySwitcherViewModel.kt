/*
 * Defines what the country switcher screen binds to: the current country item, a loading flag and
 * stream for the other countries, two events that split selections by the current country, and
 * changeCountry.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface CountrySwitcherViewModel : BaseViewModelContract {

    val currentCountryItemViewModel: CurrentCountryItemViewModel

    val otherCountriesLoading: ObservableBoolean

    val otherCountryConfigs: Observable<List<CountryConfig>>

    val sameCountryEvent: LiveData<CountryConfig>

    val differentCountryEvent: LiveData<CountryConfig>

    fun changeCountry(countryConfig: CountryConfig)
}
