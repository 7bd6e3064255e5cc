package com.obvador.platform.view.formselection.form.picker.model

import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Actions that can be performed by the picker
 */
sealed interface PickerAction {
    /**
     * On select form interaction
     */
    data class SelectForm(val formListToSelect: List<UiFormWithStock>) : PickerAction

    /**
     * This action is used as a default option in order to prevent the
     * use of null.
     */
    object Empty : PickerAction
}
