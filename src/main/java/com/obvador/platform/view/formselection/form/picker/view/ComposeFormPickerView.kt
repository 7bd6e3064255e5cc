package com.obvador.platform.view.formselection.form.picker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListState
import com.obvador.platform.component.product.selection.domain.model.Form
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Base android ComposeFormPickerView Android Base Component. This View will be inflated
 * in the view when a [Form] selection is required.
 */
abstract class ComposeFormPickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Show available forms
     * @param [forms] available forms
     * @param [lazyState] scroll state
     * @param [onSelect] called when a [Form] is selected
     */
    abstract fun bindForms(
        forms: List<UiFormWithStock>,
        lazyState: LazyListState,
        onSelect: (Form) -> Unit
    )
}
