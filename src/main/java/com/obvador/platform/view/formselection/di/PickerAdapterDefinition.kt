/*
 * Koin definition that turns a selection callback into the form picker adapter. It takes the
 * callback from the first parameter and passes it on through PickerParametersProvider while
 * resolving the PickerAdapterFactory qualified by imageFactoryTag. It then combines that factory
 * with a named Int layout in a FormPickerAdapter.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.adapter.DiffListAdapter
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerAdapter
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PickerAdapterDefinition : Function2<Scope, ParametersHolder, DiffListAdapter<Any, *>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiffListAdapter<Any, *> {
        val selectFormAction = parametersHolder.component1<(SelectableForm) -> Unit>()
        val pickerAdapterFactory = scope.get<PickerAdapterFactory>(
            named(imageFactoryTag),
            PickerParametersProvider(selectFormAction)
        )
        // This lookup fails unless an Int is registered under this exact qualifier string, space
        // included.
        val layoutName = scope.get<Int>(named("FormPickerImage LayoutName"))
        return FormPickerAdapter(pickerAdapterFactory, layoutName) as DiffListAdapter<Any, *>
    }
}
