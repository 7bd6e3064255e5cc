/*
 * Maps native checkout's two exits onto AppNavigator, passing the non-null host context through.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import com.obvador.platform.view.checkout.nativecheckout.navigator.CheckoutNavigator

class NativeCheckoutNavigator(private val navigator: AppNavigator) : CheckoutNavigator {

    override fun openHome(hostContext: Context) =
        navigator.openPrimaryTab(hostContext)

    /**
     * Orders are reached by going home with goToCategories set to true.
     */
    override fun openOrders(hostContext: Context) =
        navigator.goBackToHome(hostContext, true)
}
