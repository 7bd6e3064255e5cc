/*
 * Draws the form picker as a horizontally scrolling row of 56dp images, one per UiFormWithStock,
 * with 8dp between them. Each image's 2dp frame colour comes from its selection state first and
 * its stock second. A tap hands the item's form to the caller's selectFormAction, and the
 * semantics block exposes the form's value and selection state to accessibility services. The
 * caller owns the LazyListState, so the scroll position outlives recomposition and can be driven
 * from outside.
 */
package com.obvador.platform.view.formselection.form.picker.view.image.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.model.StockType
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * The default [FormPickerImageRenderer]: a row of the forms' images; the selected form is framed dark, a form
 * out of stock faintly; a tap selects the form.
 */
class ImagePickerUiImpl : FormPickerImageRenderer {

    /**
     * Holds no state of its own: every recomposition redraws from formList and state as the caller
     * passes them.
     */
    @Composable
    override fun renderFormPicker(
        modifier: Modifier,
        contentPadding: PaddingValues,
        formList: List<UiFormWithStock>,
        state: LazyListState,
        selectFormAction: (SelectableForm) -> Unit
    ) {
        // LazyRow composes only the items near the visible area. spacedBy adds the 8dp only
        // between items, and contentPadding insets the content while still letting it scroll under
        // the padding.
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying by form id ties each item's composition to its form when the list changes.
            // Ids must be unique within formList, because a Compose lazy list does not accept two
            // items with the same key.
            items(formList, key = { it.form.id }) { item ->
                val frame = when {
                    // Selection is checked first, so a selected form that is out of stock still
                    // gets the dark gray frame, not the light one.
                    item.isSelected -> Color.DarkGray
                    // Any other stock type, and any form that is not selected, falls through to a
                    // transparent frame.
                    item.stockType == StockType.OutOfStock -> Color.LightGray
                    else -> Color.Transparent
                }
                // The modifiers apply in order: size fixes the box at 56dp, the border is drawn
                // inside it, and clickable comes last so the whole framed box takes the tap. A tap
                // on the form that is already selected still calls selectFormAction.
                PoqImage(
                    modifier = Modifier
                        .size(56.dp)
                        .border(BorderStroke(2.dp, frame))
                        .semantics {
                            // Screen readers announce the form's value as the image's description.
                            contentDescription = item.form.value
                            selected = item.isSelected
                        }
                        .clickable { selectFormAction(item.form) },
                    url = item.form.imageUrl.orEmpty()
                )
            }
        }
    }
}
