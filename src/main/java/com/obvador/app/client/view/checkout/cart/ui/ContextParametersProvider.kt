package com.obvador.app.client.view.checkout.cart.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Supplies the view's activity as injection parameter for the navigator. */
internal class ContextParametersProvider(
    private val view: LiverpoolFCCheckoutPanelView
) : () -> ParametersHolder {
    /**
     * Runs when the navigator is first resolved, so the view's context must belong to a
     * FragmentActivity then.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(view.context.requireFragmentActivity())
}
