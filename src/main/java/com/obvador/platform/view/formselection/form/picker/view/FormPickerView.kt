package com.obvador.platform.view.formselection.form.picker.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.component.product.selection.domain.model.Form
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Base android FormFieldSelectable Android Base Component. This View will be inflated
 * in the view when a [Form] selection is required.
 */
abstract class FormPickerView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs),
    DefaultLifecycleObserver {

    /**
     * Sets the title of the Form Picker
     * @param [title] the attribute to be used as title
     */
    abstract fun setTitle(title: String)

    /**
     * Show available forms
     * @param [forms] available forms
     * @param [selectFormAction] binds a function to the select event
     */
    abstract fun showForms(
        forms: List<UiFormWithStock>,
        selectFormAction: (selectableForm: Form) -> Unit
    )
}
