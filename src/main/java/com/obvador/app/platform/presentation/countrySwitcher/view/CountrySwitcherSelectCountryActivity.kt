/*
 * Shows the country selection screen. After injection it starts the list view model and hands it
 * to the binder, which lays out the screen. onDestroy tears down the view model and the adapter's
 * subscriptions.
 */
package com.obvador.app.platform.presentation.countrySwitcher.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel
import com.obvador.app.platform.view.ContentView

import dagger.android.AndroidInjection

import javax.inject.Inject

class CountrySwitcherSelectCountryActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: CountryListViewModel
    @Inject
    lateinit var viewBinder: ContentView<CountryListViewModel>
    @Inject
    lateinit var adapter: RxListAdapter<CountryConfig>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before onCreate
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel.start()

        viewBinder.setViewModel(viewModel)
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        adapter.clearSubscriptions()
        super.onDestroy()
    }

    companion object {

        /**
         * Callers open this screen with the returned Intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CountrySwitcherSelectCountryActivity::class.java)
        }
    }
}
