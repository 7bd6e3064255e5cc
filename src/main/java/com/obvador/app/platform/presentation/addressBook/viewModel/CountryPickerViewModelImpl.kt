package com.obvador.app.platform.presentation.addressBook.viewModel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.models.Country
import com.obvador.app.platform.domain.repository.CountriesRepository
import com.obvador.app.platform.util.ActivityPermissionHelper
import com.obvador.app.platform.view.base.BaseViewModel
import javax.inject.Inject

/**
 * ViewModel, that handle picking country from dialog
 */
class CountryPickerViewModelImpl @Inject constructor(
    private val pickerDialogWrapper: ActivityPermissionHelper,
    private val countriesRepository: CountriesRepository
) : BaseViewModel(), CountryPickerViewModel {
    /**
     * Track the selected country
     */
    override val selectedCountry = ObservableField<Country>()
    override val selectedCountryName = ObservableField<String>()
    override val countryError = ObservableInt()

    /**
     * Track the countries
     */
    private val countries = ArrayList<Country>()

    override fun onCreate() {
        super.onCreate()
        // Starts from the empty country rather than null until a real one is picked.
        selectedCountry.set(Country.EMPTY)
        addDisposable(countriesRepository
            .getStoredItems()
            .subscribe { response ->
                countries.addAll(response.data)
            })

        // Select the country at the position picked in the dialog
        addDisposable(pickerDialogWrapper
            .selectionObservable
            .subscribe { this.selectCountryAt(it) })
    }

    override fun selectCountry(country: Country) {
        selectedCountry.set(country)
        // The name is read back from the field just set, so both observables stay in step.
        selectedCountryName.set(selectedCountry.get()!!.name)
    }

    override fun openPicker() {
        // Search for selected countries position
        val selectedCountryPosition = countries.indexOf(selectedCountry.get())

        // Get list of all countries names to show it on the picker dialog
        val countriesNames = getCountryNames()

        // Open countries dialog with suggested value selected
        pickerDialogWrapper.showPicker(
            countriesNames,
            if (selectedCountryPosition <= 0) 0 else selectedCountryPosition,
            StringIds.countryPickerTitle
        )
    }

    /**
     * Select the country at the given position
     */
    private fun selectCountryAt(position: Int) {
        // The position must fall within the loaded list. Dialog positions line up because the
        // names were built from this list in the same order.
        val country = countries[position]
        selectCountry(country)
    }

    /**
     * Collect the names of all countries.
     */
    private fun getCountryNames(): ArrayList<String> {
        // Sized to the list, and filled in list order, so name index equals country index.
        val countriesNames = ArrayList<String>(countries.size)
        for (country in countries) {
            countriesNames.add(country.name)
        }

        return countriesNames
    }
}
