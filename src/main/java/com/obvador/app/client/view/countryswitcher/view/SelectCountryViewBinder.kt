/*
 * Inflates the select-country layout into the activity, binds the view model and fills the list
 * with the full countryConfigs through the injected adapter. The error screen's button asks the
 * view model to reload the configs. The loading state, observed for the activity's lifecycle,
 * shows or hides the loading overlay.
 */
package com.obvador.app.client.view.countryswitcher.view

import com.obvador.platform.core.ui.lifecycleOwner
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvador.app.client.databinding.CountrySwitcherBinding
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel
import com.obvador.app.platform.databinding.setVisible
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.view.ContentView
import com.obvador.core.ui.view.screen.ErrorScreen
import com.store.liverpoolfc.R
import javax.inject.Inject

class SelectCountryViewBinder @Inject constructor(
    private val activity: Activity,
    private val adapter: RxListAdapter<CountryConfig>,
) : ContentView<CountrySwitcherViewModel> {

    /**
     * Set only in setViewModel; any access before that call throws.
     */
    private lateinit var binding: CountrySwitcherBinding

    override fun setViewModel(viewModel: CountrySwitcherViewModel) {
        binding = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_country_switcher_select_country,
        )
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // Unlike the change-country binder, this screen lists every config from countryConfigs.
        adapter.subscribeItems(viewModel.countryConfigs)
        // The retry button calls reloadCountryConfigs, so a failed load can be tried again without
        // leaving the screen.
        binding.root.findViewById<ErrorScreen>(R.id.error_screen).setButtonAction {
            viewModel.reloadCountryConfigs()
        }
        // This view model type exposes loading directly, so no cast is needed. The overlay is
        // looked up again on each emission.
        viewModel.loading.observe(activity.lifecycleOwner) { isLoading ->
            val fadeView = binding.root.findViewById<View>(R.id.loading_update)
            fadeView.setVisible(isLoading)
        }
    }
}
