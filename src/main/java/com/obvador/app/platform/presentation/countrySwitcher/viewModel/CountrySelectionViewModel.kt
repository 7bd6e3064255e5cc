package com.obvador.app.platform.presentation.countrySwitcher.viewModel

/**
 * A [CountrySwitcherViewModel] that hands the current country to a delegate and loads the other
 * countries itself.
 */
interface CountrySelectionViewModel : CountrySwitcherViewModel {

    fun initializeDelegate()

    fun setupOtherCountries()
}
