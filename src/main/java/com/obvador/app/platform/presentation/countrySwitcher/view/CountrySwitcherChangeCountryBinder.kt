/*
 * Builds the change-country screen with data binding. It sets the activity's layout and attaches
 * the country-switcher view model and the system message handler to it. It then fills a vertical
 * list from the view model's other-country stream through the injected adapter.
 */
package com.obvador.app.platform.presentation.countrySwitcher.view

import android.app.Activity

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.databinding.CountrySwitcherBinding
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.ContentView

import javax.inject.Inject

class CountrySwitcherChangeCountryBinder @Inject constructor(
    private val activity: Activity,
    private val systemMessageHandler: MessageBinding,
    private val adapter: RxListAdapter<CountryConfig>
) : ContentView<CountrySwitcherViewModel> {

    private lateinit var binding: CountrySwitcherBinding

    override fun setViewModel(viewModel: CountrySwitcherViewModel) {
        // The binding field is assigned only here, so setViewModel must run before anything reads
        // binding.
        binding = DataBindingUtil.setContentView(activity, LayoutIds.changeCountry)
        binding.setCountrySwitcherViewModel(viewModel)
        binding.setSystemViewModel(systemMessageHandler)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // The adapter is attached to the list before it subscribes, so each list the stream emits
        // has a recycler view to appear in.
        adapter.subscribeItems(viewModel.otherCountryConfigs)
    }
}
