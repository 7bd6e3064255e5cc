package com.obvador.platform.view.formselection.form.picker.viewmodel

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.model.PickerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model that handles the selection of forms
 *
 */
public interface FormSelectionViewModel {

    /**
     * Flow of [PickerAction]
     */
    public val eventFlow: Flow<PickerAction>

    /**
     * Name of the form currently being selected
     */
    public val selectedName: StateFlow<String>

    /**
     * Select a product
     *
     * @param form is the selected data
     */
    public fun selectProduct(form: SelectableForm)

    /**
     * Shows the user's last selection
     */
    public fun restoreSelection()
}
