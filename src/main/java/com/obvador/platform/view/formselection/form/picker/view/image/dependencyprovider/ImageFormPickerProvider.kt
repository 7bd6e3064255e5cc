package com.obvador.platform.view.formselection.form.picker.view.image.dependencyprovider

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
 * A provider of the [FormPickerViewHolder].
 *
 * @property selectFormAction the action which will run when the user selects a form.
 */
open class ImageFormPickerProvider(
    private val selectFormAction: (form: SelectableForm) -> Unit,
) : PickerAdapterFactory, KoinComponent {

    /**
     * Each call builds a new view holder with a fresh factory from createFactory(). Every holder
     * shares the same selectFormAction, and the item layout is always the image one.
     */
    override fun createAdapter(view: View): FormPickerViewHolder = FormPickerItemViewHolder(
        view,
        createFactory(),
        selectFormAction,
        FormPickerResources.formPickerItemImage
    )

    /**
     * @return the factory passed to each created [FormPickerItemViewHolder].
     */
    protected open fun createFactory(): PickerViewModelFactory = get()
}
