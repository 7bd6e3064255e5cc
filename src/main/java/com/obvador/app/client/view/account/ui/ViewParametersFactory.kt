/*
 * Builds Koin parameters holding the account view's FragmentActivity; they are used when the
 * account navigator is injected.
 */
package com.obvador.app.client.view.account.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ViewParametersFactory(
    private val view: LiverpoolFCAccountView,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(view.context.requireFragmentActivity())
}
