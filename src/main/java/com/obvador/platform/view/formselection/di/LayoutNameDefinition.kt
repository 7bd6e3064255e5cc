/*
 * Koin definition that provides a layout identifier as an Int, always
 * FormSelectionLayouts.formPickerImageLayout, independent of the scope and the parameters.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.FormSelectionLayouts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LayoutNameDefinition : Function2<Scope, ParametersHolder, Int> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Int =
        FormSelectionLayouts.formPickerImageLayout
}
