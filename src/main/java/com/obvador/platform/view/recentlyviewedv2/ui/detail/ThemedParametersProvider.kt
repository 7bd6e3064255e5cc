package com.obvador.platform.view.recentlyviewedv2.ui.detail

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Internal class used to provide the activity of the view's context as a koin parameter.
 */
internal class ThemedParametersProvider(
    private val view: PoqRecentlyViewedDetailView
) : () -> ParametersHolder {

    /**
     * Gives Koin the FragmentActivity resolved from the view's context, not the raw context.
     */
    override fun invoke() = parametersOf(view.context.requireFragmentActivity())
}
