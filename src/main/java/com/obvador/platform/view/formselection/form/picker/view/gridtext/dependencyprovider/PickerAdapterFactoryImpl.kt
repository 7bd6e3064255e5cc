/*
 * Builds the view holder for each picker item by wrapping the given view in a
 * FormPickerItemViewHolder, together with the select callback passed at construction, the
 * clickable view id from FormPickerResources and a view-model factory. The factory comes from Koin
 * through an overridable property, so subclasses can supply another one.
 */
package com.obvador.platform.view.formselection.form.picker.view.gridtext.dependencyprovider

import android.view.View
import com.obvador.platform.component.product.selection.domain.model.Form
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerItemViewHolder
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerViewHolder
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementation of the [PickerAdapterFactory] using Koin for the dependency injection
 */
open class PickerAdapterFactoryImpl(
    private val selectFormAction: ((Form) -> Unit)
) : PickerAdapterFactory, KoinComponent {

    override fun createAdapter(view: View): FormPickerViewHolder {
        return FormPickerItemViewHolder(
            view = view,
            formPickerItemViewModelFactory = viewModelFactory,
            selectFormAction = selectFormAction,
            clickableViewId = FormPickerResources.clickableViewId
        )
    }

    /**
     * The getter asks Koin again on every read, so each createAdapter call does a fresh lookup.
     */
    protected open val viewModelFactory: PickerViewModelFactory
        get() = get()
}
