package com.obvador.app.platform.presentation.addressBook.viewModel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.view.base.BaseViewModelContract

/**
 * ViewModel, that handle picking country from dialog
 */
interface CountryPickerViewModel : BaseViewModelContract {

    /**
     * The error of the country selection
     */
    val countryError: ObservableInt

    /**
     * Track the selected country
     */
    val selectedCountry: ObservableField<Country>

    /**
     * Display name of the selected country, updated together with it by selectCountry.
     */
    val selectedCountryName: ObservableField<String>

    fun openPicker()

    fun selectCountry(country: Country)
}
