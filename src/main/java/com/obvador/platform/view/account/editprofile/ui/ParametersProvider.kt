/*
 * Builds Koin parameters holding the fragment activity reached from the edit profile view's
 * context, and these are passed to the navigator lookup.
 */
package com.obvador.platform.view.account.editprofile.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.parametersOf

internal class ParametersProvider(private val view: com.obvador.platform.view.account.editprofile.ui.PoqEditProfileView) : Function0<org.koin.core.parameter.ParametersHolder> {

    override fun invoke(): org.koin.core.parameter.ParametersHolder {
        return parametersOf(view.context.requireFragmentActivity())
    }
}
