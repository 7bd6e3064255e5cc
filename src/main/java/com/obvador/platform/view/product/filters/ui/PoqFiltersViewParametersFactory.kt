/*
 * Builds Koin parameters that carry a bound reference to the view's
 * navigateToMultiSelectionDetail, so injected objects can navigate on that view.
 */
package com.obvador.platform.view.product.filters.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PoqFiltersViewParametersFactory(
        private val view: PoqFiltersView
        ) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(view::navigateToMultiSelectionDetail)
    }
}
