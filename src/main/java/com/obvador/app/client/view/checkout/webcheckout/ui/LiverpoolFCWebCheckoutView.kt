/*
 * Extends the base web checkout view so that, after its own setup, it listens to the view model's
 * checkout events and reacts to those carrying an ExitWebViewEvent. A "changecountry" event opens
 * country selection, and any other name shows an error dialog whose OK action reopens web
 * checkout. The dialog and both navigators are injected lazily through Koin, each given the
 * FragmentActivity obtained from the view's context.
 */
package com.obvador.app.client.view.checkout.webcheckout.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.app.client.domain.webcheckout.model.ExitWebViewEvent
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.webcheckout.navigator.WebCheckoutNavigator
import com.obvador.platform.view.checkout.webcheckout.ui.PoqWebCheckoutView
import com.store.liverpoolfc.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LiverpoolFCWebCheckoutView(
    context: Context,
    attrs: AttributeSet?
) : PoqWebCheckoutView(context, attrs) {

    private val customDialog: DialogDisplay by inject { parametersOf(context.requireFragmentActivity()) }
    private val webCheckoutNavigator: WebCheckoutNavigator by inject { parametersOf(context.requireFragmentActivity()) }
    private val navigator: AppNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    /**
     * Calls super first so the base view's setup runs before observation starts.
     */
    override fun initialize() {
        super.initialize()

        observeErrors()
    }

    private fun observeErrors() {
        webCheckoutViewModel.webCheckoutEvents
            .observe(context) { error ->
                val customData = error.customData as? ExitWebViewEvent
                customData?.let {
                    if (customData.name == "changecountry") {
                        navigator.openCountrySelect()
                    } else {
                        // A null errorMessage shows an empty message, and tapping OK relaunches
                        // web checkout rather than leaving it.
                        customDialog.show(
                            resources.getString(R.string.title_error),
                            (error.customData as? ExitWebViewEvent)?.errorMessage ?: "",
                            resources.getString(R.string.action_ok),
                            callback = {
                                webCheckoutNavigator.openWebCheckout(context)
                            }
                        )
                    }
                }
            }
    }
}
