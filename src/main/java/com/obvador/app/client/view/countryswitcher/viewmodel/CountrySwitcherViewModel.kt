/*
 * Declares the contract for a country switcher view model: a country list, a loading flag, an
 * error message and a reload action.
 */
package com.obvador.app.client.view.countryswitcher.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel

interface CountrySwitcherViewModel : CountryListViewModel {
    val loading: LiveData<Boolean>

    val errorMessage: LiveData<String>

    fun reloadCountryConfigs()
}
