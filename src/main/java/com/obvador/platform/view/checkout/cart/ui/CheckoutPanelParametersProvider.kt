/*
 * Builds Koin injection parameters holding one value: what requireFragmentActivity returns for the
 * checkout panel view's context, computed at each invocation.
 */
package com.obvador.platform.view.checkout.cart.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class CheckoutPanelParametersProvider(
    private val checkoutPanelView: PoqCheckoutPanelView
): () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(checkoutPanelView.context.requireFragmentActivity())
    }
}
