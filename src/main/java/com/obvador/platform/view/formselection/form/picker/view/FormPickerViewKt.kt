@file:JvmName("FormPickerViewKt")

package com.obvador.platform.view.formselection.form.picker.view

import android.view.View
import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.FormSelectionStrings
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.handler.KeyedSelectionHandler
import com.obvador.platform.view.formselection.handler.SelectionHandler

/**
 * Sets the form content description.
 *
 * @param formContentDescriptionValue the content description for the form.
 * @param formContentDescriptionIsSelected boolean flag indicating if the form is selected.
 * @param formContentDescriptionIsOutOfStock boolean flag indicating if the form is out of stock.
 */
internal fun View.setFormContentDescription(
    formContentDescriptionValue: String?,
    formContentDescriptionIsSelected: Boolean?,
    formContentDescriptionIsOutOfStock: Boolean?
) {
    // A null value changes nothing, so any content description set earlier stays in place.
    formContentDescriptionValue?.let { formContentDescription ->
        var updatedContentDescription = formContentDescription

        // Append "selected" if the item is selected
        if (formContentDescriptionIsSelected == true) {
            // Null flags count as false. Suffixes are added in a fixed order, e.g. "Red" that is
            // selected and out of stock becomes "Red <selected> <out of stock>".
            updatedContentDescription += " ${resources.getString(FormSelectionStrings.selected)}"
        }

        // Append "out of stock" if the item is out of stock
        if (formContentDescriptionIsOutOfStock == true) {
            updatedContentDescription += " ${resources.getString(FormSelectionStrings.outOfStock)}"
        }

        // Set the final content description
        contentDescription = updatedContentDescription
    }
}

/**
 * Sets up the form select action for the given list of forms and selection handler.
 *
 * @param formList The list of forms to display.
 * @param selectionHandler The SelectionHandler instance handling the selection logic.
 */
fun <T : Variant> FormPickerView.setFormSelectAction(
    formList: List<UiFormWithStock>?,
    selectionHandler: SelectionHandler<T>?
) {
    // If either argument is null the call does nothing and the forms shown before stay.
    if (formList != null && selectionHandler != null) {
        // A bound reference to the same handler is equal across calls, so PoqFormPickerGridView
        // keeps its adapter.
        showForms(
            selectFormAction = selectionHandler::selectForm,
            forms = formList
        )
    }
}

/**
 * Sets up the form select action with a key for the given list of forms,
 * item ID, and KeyedSelectionHandler.
 *
 * @param formList The list of forms to display.
 * @param formId The ID of the item selected.
 * @param selectionHandler The KeyedSelectionHandler instance handling the selection logic.
 */
fun <T : Variant> FormPickerView.setFormSelectActionWithKey(
    formList: List<UiFormWithStock>?,
    formId: String?,
    selectionHandler: KeyedSelectionHandler<T>?
) {
    // The formId is captured so every selection reaches the handler with this key. Any null
    // argument makes the call do nothing.
    if (formList != null && formId != null && selectionHandler != null) {
        // This lambda is a new object on each call, so PoqFormPickerGridView builds a new adapter
        // every time.
        showForms(
            selectFormAction = { selection -> selectionHandler.selectForm(formId, selection) },
            forms = formList
        )
    }
}
