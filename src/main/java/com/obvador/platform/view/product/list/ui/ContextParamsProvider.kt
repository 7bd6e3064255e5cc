/*
 * Wraps the FragmentActivity obtained from the view's context in a Koin ParametersHolder, for
 * lookups that take that activity as their parameter.
 */
package com.obvador.platform.view.product.list.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ContextParamsProvider(
    private val view: PoqProductListView
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(view.context.requireFragmentActivity())
}
