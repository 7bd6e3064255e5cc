/*
 * Koin definition that returns a new FormSectionTextViewModelImpl typed as
 * FormSectionTextViewModel on each invocation, needing neither scope dependencies nor parameters
 * from the caller.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.text.viewmodel.FormSectionTextViewModel
import com.obvador.platform.view.formselection.form.text.viewmodel.FormSectionTextViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TextViewModelDefinition : Function2<Scope, ParametersHolder, FormSectionTextViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FormSectionTextViewModel =
        FormSectionTextViewModelImpl()
}
