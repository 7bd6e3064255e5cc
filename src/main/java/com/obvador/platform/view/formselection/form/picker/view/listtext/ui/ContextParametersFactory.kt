/*
 * Builds Koin parameters from the wrapped list-text view's context, reading that context anew on
 * each invocation.
 */
package com.obvador.platform.view.formselection.form.picker.view.listtext.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class ContextParametersFactory(
    private val view: PoqFormPickerListTextView
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(view.context)
    }
}
