/*
 * Wraps the view's Context, as it is, in a Koin ParametersHolder, making a new holder on each
 * call.
 */
package com.obvador.platform.view.product.list.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class KoinParamsProvider(
    private val view: PoqProductListView
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(view.context)
}
