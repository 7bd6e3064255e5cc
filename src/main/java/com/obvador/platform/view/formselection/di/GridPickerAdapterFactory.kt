/*
 * Builds the grid-style picker adapter: it resolves a grid-tagged adapter factory and a grid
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

object GridPickerAdapterFactory : (Scope, ParametersHolder) -> DiffListAdapter<Any, *> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiffListAdapter<Any, *> {
        // The caller must pass the click handler as the first parameter. It is not stored here; it
        // is forwarded to the adapter factory, so item taps reach the handler through that
        // factory.
        val onClickEvent: (SelectableForm) -> Unit = parameters.component1()
        val adapterFactory = scope.get<PickerAdapterFactory>(named(gridFactoryTag)) { parametersOf(onClickEvent) }
        // This layout id is looked up by a literal name, not by a tag constant, so its definition
        // must use exactly this string.
        val pickerLayout = scope.get<Int>(named("FormPickerGrid LayoutName"))
        // The adapter is cast to DiffListAdapter with Any items to match the declared return type.
        return FormPickerAdapter(adapterFactory, pickerLayout) as DiffListAdapter<Any, *>
    }
}
