/*
 * Creates the grid text picker adapter factory around a click handler passed as the first
 * parameter. When it is registered under gridFactoryTag, GridPickerAdapterFactory supplies that
 * handler through parametersOf.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.view.gridtext.dependencyprovider.PickerAdapterFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GridTextPickerProviderFactory : (Scope, ParametersHolder) -> PickerAdapterFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PickerAdapterFactory {
        val onClickEvent: (SelectableForm) -> Unit = parameters.component1()
        return PickerAdapterFactoryImpl(onClickEvent)
    }
}
