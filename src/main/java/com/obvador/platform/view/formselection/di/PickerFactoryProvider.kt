/*
 * Supplies the picker view model factory, which needs no dependencies and ignores the scope and
 * parameters. Each call builds a fresh instance, so any sharing depends on how the definition is
 * registered.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactory
import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PickerFactoryProvider : (Scope, ParametersHolder) -> PickerViewModelFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PickerViewModelFactory {
        return PickerViewModelFactoryImpl()
    }
}
