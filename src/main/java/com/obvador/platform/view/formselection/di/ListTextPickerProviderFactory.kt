/*
 * Creates the list text picker adapter factory around a click handler passed as the first
 * parameter. Under listTextFactoryTag, ListTextPickerAdapterFactory supplies that handler when it
 * resolves this factory.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.view.listtext.dependencyprovider.ListTextPickerAdapterFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListTextPickerProviderFactory : (Scope, ParametersHolder) -> PickerAdapterFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PickerAdapterFactory {
        val onClickEvent: (SelectableForm) -> Unit = parameters.component1()
        return ListTextPickerAdapterFactoryImpl(onClickEvent)
    }
}
