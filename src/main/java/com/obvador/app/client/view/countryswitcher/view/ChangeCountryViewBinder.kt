/*
 * Inflates the change-country layout into the activity, binds the view model and the system
 * message handler to it, and fills the list with the view model's otherCountryConfigs through the
 * injected adapter. Only when the view model is a CustomCountrySwitcherViewModel is its loading
 * state watched, for the activity's lifecycle, to show or hide the loading overlay; any other view
 * model gets no overlay observer.
 */
package com.obvador.app.client.view.countryswitcher.view

import com.obvador.platform.core.ui.lifecycleOwner
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvador.app.client.databinding.CountrySwitcherScreenBinding
import com.obvador.app.client.view.countryswitcher.viewmodel.CustomCountrySwitcherViewModel
import com.obvador.app.platform.databinding.setVisible
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.view.ContentView
import com.store.liverpoolfc.R
import javax.inject.Inject

class ChangeCountryViewBinder @Inject constructor(
    private val activity: Activity,
    private val systemMessageHandler: MessageBinding,
    private val adapter: RxListAdapter<CountryConfig>,
) : ContentView<CountrySwitcherViewModel> {

    /**
     * Assigned only in setViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CountrySwitcherScreenBinding

    override fun setViewModel(viewModel: CountrySwitcherViewModel) {
        // setContentView replaces the activity's content with this layout, so it must run before
        // the recycler view and overlay lookups below.
        binding = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_liverpoolfc_country_switcher_change_country,
        )
        binding.setCountrySwitcherViewModel(viewModel)
        binding.setSystemViewModel(systemMessageHandler)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // The list shows otherCountryConfigs rather than countryConfigs, and the adapter updates
        // the list as that source emits.
        adapter.subscribeItems(viewModel.otherCountryConfigs)

        (viewModel as? CustomCountrySwitcherViewModel)?.loading?.let { loading ->
            loading.observe(activity.lifecycleOwner) { isLoading ->
                val fadeView = binding.root.findViewById<View>(R.id.loading_update)
                // The overlay is found again on each emission, and its visibility follows the
                // latest loading value.
                fadeView.setVisible(isLoading)
            }
        }
    }
}
