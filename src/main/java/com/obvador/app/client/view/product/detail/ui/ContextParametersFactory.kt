/*
 * Supplies Koin parameters holding the fragment activity behind the given view's context, resolved
 * afresh each time the factory is invoked.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class ContextParametersFactory(
    private val view: LiverpoolFCProductDetailView
) : () -> ParametersHolder {

    override fun invoke() = parametersOf(view.context.requireFragmentActivity())
}
