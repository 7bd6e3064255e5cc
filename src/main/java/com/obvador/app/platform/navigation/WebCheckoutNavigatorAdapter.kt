/*
 * Handles the web checkout request by returning home through AppNavigator, with true as
 * goBackToHome's second argument.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.checkout.webcheckout.navigator.WebCheckoutNavigator

class WebCheckoutNavigatorAdapter(private val navigator: AppNavigator) : WebCheckoutNavigator {
    override fun openWebCheckout(context: Context?) {
        navigator.goBackToHome(context, true)
    }
}
