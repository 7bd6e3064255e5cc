/*
 * Hosts the select-country screen. onCreate injects the dependencies, starts the view model and
 * hands it to the view binder, which builds the layout. onDestroy releases the view model and
 * clears the adapter's subscriptions. The companion builds the intent that opens this activity.
 */
package com.obvador.app.client.view.countryswitcher.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.view.ContentView
import dagger.android.AndroidInjection
import javax.inject.Inject

class LiverpoolFCCountrySwitcherSelectCountryActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: CountrySwitcherViewModel

    @Inject
    lateinit var viewBinder: ContentView<CountrySwitcherViewModel>

    @Inject
    lateinit var adapter: RxListAdapter<CountryConfig>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any lateinit field is read, because
        // those fields stay unset until then.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Started before binding, because the binder reads countryConfigs from the view model
        // when it is bound.
        viewModel.onStart()
        viewBinder.setViewModel(viewModel)
    }

    override fun onDestroy() {
        viewModel.release()
        // Clears the injected adapter's item subscriptions before the activity is torn down.
        adapter.clearSubscriptions()
        super.onDestroy()
    }

    companion object {

        fun createIntent(context: Context) = Intent(
            context,
            LiverpoolFCCountrySwitcherSelectCountryActivity::class.java,
        )
    }
}
