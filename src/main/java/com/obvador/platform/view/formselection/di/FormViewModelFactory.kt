/*
 * Creates the form selection view model around the nested-form mapper, which it resolves from the
 * scope.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.mapper.DomainToUiNestedFormWithStockMapper
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormViewModelFactory : (Scope, ParametersHolder) -> FormSelectionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FormSelectionViewModel {
        // Parameters are ignored, so a caller cannot inject a different mapper here; it must be
        // replaced through the scope's definition.
        return FormSelectionViewModelImpl(scope.get<DomainToUiNestedFormWithStockMapper>())
    }
}
