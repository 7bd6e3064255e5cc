/*
 * Shows the screen for switching country and asks the user to confirm before a switch happens.
 * onCreate starts the injected view model, binds it to the layout and then listens for two events.
 * Picking a different country asks the user to change country, and picking the same one asks the
 * user to change currency. Both paths end in showDialog, whose confirm button makes an
 * accessibility announcement and hands the chosen CountryConfig back to the view model.
 */
package com.obvador.app.platform.presentation.countrySwitcher.view

import com.obvador.platform.core.ui.lifecycleOwner
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.platform.core.ui.livedata.observeWithLifecycle

import javax.inject.Inject

open class CountrySwitcherChangeCountryActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: CountrySwitcherViewModel
    @Inject
    lateinit var viewBinder: ContentView<CountrySwitcherViewModel>
    @Inject
    lateinit var adapter: RxListAdapter<CountryConfig>

    private fun announceChange() {
        // The first child of the content frame is the root of the layout set through
        // setContentView, so the announcement comes from the visible screen.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        rootView.announceForAccessibility(getString(StringIds.countryChanged))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so that the base class's onCreate already sees the
        // light theme.
        isLightTheme = true
        super.onCreate(savedInstanceState)

        // The view model is started before the binder subscribes the adapter to its country
        // stream.
        viewModel.start()

        viewBinder.setViewModel(viewModel)
        viewModel.differentCountryEvent
                .observeWithLifecycle(this.lifecycleOwner) {
                    val message = getString(
                        StringIds.messageChangeCountryConfirm,
                        it.countryName
                    )
                    val confirmMessage = getString(StringIds.actionChangeCountry)
                    showDialog(message, confirmMessage, it)
                }
        viewModel.sameCountryEvent
                .observeWithLifecycle(this.lifecycleOwner) {
                    val message = getString(StringIds.messageChangeCurrencyConfirm)
                    val confirmMessage = getString(StringIds.actionOk)
                    showDialog(message, confirmMessage, it)
                }
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        // The adapter's item subscriptions are dropped together with the view model's own
        // teardown, before the base class finishes destroying the activity.
        adapter.clearSubscriptions()
        super.onDestroy()
    }

    private fun showDialog(message: String, confirmMessage: String, countryConfig: CountryConfig) {
        AlertDialog
                .Builder(this)
                .setMessage(message)
                .setPositiveButton(
                    confirmMessage
                ) { dialog, _ ->
                    announceChange()
                    // The CountryConfig carried by the event is passed back here, so the switch
                    // applies to the country that was confirmed. The cancel button has no listener
                    // and only closes the dialog.
                    viewModel.changeCountry(countryConfig)
                }
                .setNegativeButton(StringIds.actionCancel, null)
                .create()
                .show()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CountrySwitcherChangeCountryActivity::class.java)
        }
    }
}
