/*
 * Supplies the country-switcher list adapter with row view models for CountryConfig items, and
 * hands each of them the injected observer that receives the country a user selects.
 */
package com.obvador.app.platform.presentation.countrySwitcher.factory

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModelImpl

import io.reactivex.Observer

import javax.inject.Inject

class CountrySwitcherItemFactory @Inject constructor(
    private val countrySelectionObserver: Observer<CountryConfig>
) : ItemViewModelFactory<CountryConfig> {

    override fun createViewModel(): ItemViewModel<CountryConfig> {
        // Every call makes a new view model, but they all share one observer.
        return CurrentCountryItemViewModelImpl(countrySelectionObserver)
    }
}
