package com.obvador.platform.view.formselection.form.picker.view.image.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Composable which renders the small image type Form Picker.
 * Resolves the [FormPickerImageRenderer] from Koin.
 *
 * @param modifier: modifiers of the FormPicker.
 */
@Composable
fun FormPickerSmallImage(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    formList: List<UiFormWithStock>,
    state: LazyListState,
    selectFormAction: (SelectableForm) -> Unit
) {
    // The renderer is resolved from the global Koin instance on each composition, so the
    // registered FormPickerImageRenderer decides the layout. Without that definition the lookup
    // throws.
    getKoin().get<FormPickerImageRenderer>().renderFormPicker(modifier, contentPadding, formList, state, selectFormAction)
}
