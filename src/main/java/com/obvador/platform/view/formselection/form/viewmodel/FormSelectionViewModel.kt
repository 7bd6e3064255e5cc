package com.obvador.platform.view.formselection.form.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * View model for form selection
 *
 */
interface FormSelectionViewModel {

    /**
     * LiveData UI model for single selection forms
     *
     * @return [LiveData] of a list of [UiFormWithStock]
     */
    val singleSelectionForms: LiveData<List<UiFormWithStock>>

    /**
     * LiveData UI form model for multi selection forms
     *
     * @return [LiveData] of a list of [UiFormWithStock]
     */
    val multiSelectionForms: LiveData<List<UiFormWithStock>>

    /**
     * Updates the forms for selection
     *
     * @param currentSelection the selection to update the models with
     */
    fun <T : Variant> updateSelection(currentSelection: FormSelection<T>)
}
