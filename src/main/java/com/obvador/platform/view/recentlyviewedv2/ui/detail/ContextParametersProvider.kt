package com.obvador.platform.view.recentlyviewedv2.ui.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Internal class used to provide the context as a koin parameter.
 */
internal class ContextParametersProvider(private val view: PoqRecentlyViewedDetailView) :
    () -> ParametersHolder {
    /**
     * Built on each call, so Koin gets the view's current context when it resolves.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(view.context)
    }
}
