package com.obvador.platform.view.product.filters.ui

import org.koin.core.parameter.ParametersHolder as a
import org.koin.core.parameter.parametersOf

internal class PoqFiltersViewParametersFactory(
        private val view: PoqFiltersView
        ) : () -> a {
    override fun invoke(): a {
        // Each call builds parameters holding a bound reference to the view's
        // navigateToMultiSelectionDetail.
        return parametersOf(view::navigateToMultiSelectionDetail)
    }
}
