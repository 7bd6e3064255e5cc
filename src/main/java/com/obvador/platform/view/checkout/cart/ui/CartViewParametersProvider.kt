/*
 * Builds Koin injection parameters holding only the cart view's Context, read again each time the
 * function is invoked.
 */
package com.obvador.platform.view.checkout.cart.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class CartViewParametersProvider(
    private val cartView: PoqCartView
): () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(cartView.context)
    }
}
