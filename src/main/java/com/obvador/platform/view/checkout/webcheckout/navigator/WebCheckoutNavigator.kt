package com.obvador.platform.view.checkout.webcheckout.navigator

import android.content.Context

/**
 * Leaves the web checkout.
 */
interface WebCheckoutNavigator {

    fun openWebCheckout(context: Context?)
}
