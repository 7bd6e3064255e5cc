/*
 * Holds the display state of the current country row, filled by updateModel. When the row is
 * selected, it forwards the stored config to the injected selection observer.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.models.CountryConfig
import io.reactivex.Observer
import javax.inject.Inject

internal class CurrentCountryItemViewModelImpl @Inject constructor(private val countrySelectionObserver: Observer<CountryConfig>) : CurrentCountryItemViewModel {

    private var selectedCountry: CountryConfig? = null

    override val countryName: ObservableField<String> = ObservableField()

    override val countryFlag: ObservableField<String> = ObservableField("")

    override val currencySign: ObservableField<String> = ObservableField()

    override val currencyCode: ObservableField<String> = ObservableField()

    /**
     * This starts true, so the loading state shows until a caller sets it to false.
     */
    override val loadingVisibility: ObservableBoolean = ObservableBoolean(true)

    override fun selectCountry() {
        // This does nothing until updateModel has stored a config.
        selectedCountry?.let { countrySelectionObserver.onNext(it) }
    }

    override fun updateModel(model: CountryConfig) {
        this.selectedCountry = model
        countryName.set(model.countryName)
        // Builds a name from the ISO code, so a code of "GB" gives "poq_flag_GB".
        countryFlag.set("poq_flag_${model.countryIsoCode}")
        currencySign.set(model.currencySign)
        currencyCode.set(model.currencyCode)
    }

    companion object {

        const val VIEW_TYPE_COUNT = 8
    }
}
