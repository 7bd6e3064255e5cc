/*
 * Koin definition for the FormListViewModel: a new FormListViewModelImpl built from the one
 * dependency Koin resolves by type in the current scope; the parameters are ignored.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StockPickerViewModelDefinition : Function2<Scope, ParametersHolder, FormListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FormListViewModel =
        FormListViewModelImpl(scope.get())
}
