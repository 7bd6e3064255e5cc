/*
 * Lays out the country selection screen through data binding and gives the layout the
 * CountryListViewModel. It shows the countries in a vertical RecyclerView through the injected
 * adapter. setViewModel is the only entry point and sets all of this up in one call.
 */
package com.obvador.app.platform.presentation.countrySwitcher.view

import android.app.Activity

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.databinding.CountrySwitcherSelectBinding
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel
import com.obvador.app.platform.view.ContentView

import javax.inject.Inject

class CountrySwitcherSelectCountryBinder @Inject constructor(
    private val activity: Activity,
    private val adapter: RxListAdapter<CountryConfig>
) : ContentView<CountryListViewModel> {

    private lateinit var binding: CountrySwitcherSelectBinding

    override fun setViewModel(viewModel: CountryListViewModel) {
        // Inflating through DataBindingUtil.setContentView also makes this layout the activity's
        // content view.
        binding = DataBindingUtil.setContentView(activity, LayoutIds.selectCountry)
        binding.countryListViewModel = viewModel
        // A LinearLayoutManager with default settings lists the countries vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // The adapter shows each list of countries that the view model emits.
        adapter.subscribeItems(viewModel.countryConfigs)
    }
}
