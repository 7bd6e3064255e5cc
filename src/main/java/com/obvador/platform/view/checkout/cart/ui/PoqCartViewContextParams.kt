/*
 * Wraps a PoqCartView as a Koin parameter supplier. Each invocation reads the view's current
 * context into a new holder.
 */
package com.obvador.platform.view.checkout.cart.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PoqCartViewContextParams(private val cartView: PoqCartView) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(cartView.context)
}
