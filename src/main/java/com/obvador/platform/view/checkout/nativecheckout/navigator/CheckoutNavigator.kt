package com.obvador.platform.view.checkout.nativecheckout.navigator

import android.content.Context

/**
 * Screens reachable from checkout; callers supply the Context used to open them.
 */
interface CheckoutNavigator {
    /**
     * It opens the home
     */
    fun openHome(context: Context)

    /**
     * It opens the orders list screen
     */
    fun openOrders(context: Context)
}
