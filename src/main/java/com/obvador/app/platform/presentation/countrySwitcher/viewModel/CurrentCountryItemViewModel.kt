/*
 * Describes the bindable row for the current country: text fields for name, flag and currency, a
 * loading flag, and selectCountry to report the row as a selection.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface CurrentCountryItemViewModel : ItemViewModel<CountryConfig> {
    val countryName: ObservableField<String>

    val countryFlag: ObservableField<String>

    val currencySign: ObservableField<String>

    val currencyCode: ObservableField<String>

    val loadingVisibility: ObservableBoolean

    fun selectCountry()
}
