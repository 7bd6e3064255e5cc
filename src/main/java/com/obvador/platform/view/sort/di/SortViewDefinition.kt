/*
 * Koin definition that constructs a new sort picker dialog on each call; reuse depends only on
 * whether it is registered as single or factory.
 */
package com.obvador.platform.view.sort.di

import com.obvador.platform.view.sort.ui.PoqSortOptionPickerDialog
import com.obvador.platform.view.sort.ui.SortOptionPickerDialogContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortViewDefinition : Function2<Scope, ParametersHolder, SortOptionPickerDialogContract> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PoqSortOptionPickerDialog()
}
