/*
 * Shows the forms as small images, drawn with Compose inside the inflated small image layout. Each
 * bindForms call replaces the ComposeView's content with FormPickerSmallImage. That composable
 * passes the list, the scroll state and the action to the renderer it resolves from Koin. Only the
 * start padding is set, to paddingDefault.
 */
package com.obvador.platform.view.formselection.form.picker.view.image.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.FormSelectionLayouts
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.picker.view.ComposeFormPickerView

open class PoqFormPickerSmallImageView(
    context: Context,
    attrs: AttributeSet?
) : ComposeFormPickerView(context, attrs) {

    /**
     * Inflated at construction, so the ComposeView is in the hierarchy when bindForms looks it up.
     */
    protected val binding: ViewDataBinding = inflateBinding(FormSelectionLayouts.formPickerSmallImageLayout)

    override fun bindForms(formList: List<UiFormWithStock>, state: LazyListState, selectFormAction: (SelectableForm) -> Unit) {
        // setContent replaces any earlier content, so each call draws only the latest list and
        // action.
        findViewById<ComposeView>(FormPickerResources.composeView).setContent {
            FormPickerSmallImage(
                contentPadding = PaddingValues(
                    start = paddingDefault
                ),
                formList = formList,
                state = state,
                selectFormAction = selectFormAction
            )
        }
    }
}
