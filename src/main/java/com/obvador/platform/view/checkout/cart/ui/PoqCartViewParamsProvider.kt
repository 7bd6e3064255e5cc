/*
 * Each call reads cartView.context at that moment and wraps it in a new ParametersHolder. It
 * behaves the same as PoqCartViewContextParams.
 */
package com.obvador.platform.view.checkout.cart.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies the [PoqCartView]'s context as Koin parameters.
 */
internal class PoqCartViewParamsProvider(private val cartView: PoqCartView) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(cartView.context)
}
