/*
 * Builds Koin parameters from the fragment activity found through the view's context, looked up
 * anew on every invocation.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class ContextParametersFactory2(
    private val view: LiverpoolFCProductDetailView
) : () -> ParametersHolder {

    override fun invoke() = parametersOf(view.context.requireFragmentActivity())

}
