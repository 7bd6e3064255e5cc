/*
 * Builds the list-text picker adapter: it resolves the list-text-tagged adapter factory and a
 * layout id from the scope, then combines them in a FormPickerAdapter.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.adapter.DiffListAdapter
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerAdapter
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ListTextPickerAdapterFactory : (Scope, ParametersHolder) -> DiffListAdapter<Any, *> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiffListAdapter<Any, *> {
        // The caller must pass the click handler as the first parameter. It goes to the adapter
        // factory through parametersOf, which is how item taps reach it.
        val onClickEvent: (SelectableForm) -> Unit = parameters.component1()
        val adapterFactory = scope.get<PickerAdapterFactory>(named(listTextFactoryTag)) { parametersOf(onClickEvent) }
        // This layout id is found by a literal name rather than a tag constant, so its
        // registration must match this string exactly.
        val pickerLayout = scope.get<Int>(named("FormPickerListText LayoutName"))
        // The cast widens the item type to Any to match the declared return type.
        return FormPickerAdapter(adapterFactory, pickerLayout) as DiffListAdapter<Any, *>
    }
}
