/*
 * Creates the view holders of the list-text form picker. Each holder is built on the row view it
 * is given, with a PickerViewModelFactory looked up from Koin at that moment, the selectFormAction
 * passed to the constructor, and the row's clickable view id from FormPickerResources. The class
 * is open, so a subclass can override createAdapter to build a different holder.
 */
package com.obvador.platform.view.formselection.form.picker.view.listtext.dependencyprovider

import android.view.View
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerItemViewHolder
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerViewHolder
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The [PickerAdapterFactory] of the list of form names: each row selects its form when its clickable view is
 * tapped.
 */
open class ListTextPickerAdapterFactoryImpl(
    private val selectFormAction: (SelectableForm) -> Unit
) : PickerAdapterFactory, KoinComponent {

    /**
     * Resolves the unqualified PickerViewModelFactory on every call, so under a factory definition
     * each holder gets its own instance. Koin must already be started when the first holder is
     * created.
     */
    override fun createAdapter(view: View): FormPickerViewHolder = FormPickerItemViewHolder(
        view,
        get<PickerViewModelFactory>(),
        selectFormAction,
        FormPickerResources.clickableViewId
    )
}
