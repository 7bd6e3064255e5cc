package com.obvador.platform.view.formselection.form.picker.view.image.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Defines a renderer for the Form Picker Image module.
 */
interface FormPickerImageRenderer: KoinAware {

    /**
     * Renders a Form Picker Image Component.
     *
     * @param modifier: the modifiers used to draw the component.
     * @param contentPadding: the content paddings of the component.
     */
    @Composable
    fun renderFormPicker(
        modifier: Modifier,
        contentPadding: PaddingValues,
        formList: List<UiFormWithStock>,
        state: LazyListState,
        selectFormAction: (SelectableForm) -> Unit
    )
}
