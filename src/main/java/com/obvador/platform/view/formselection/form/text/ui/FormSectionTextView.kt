package com.obvador.platform.view.formselection.form.text.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Form Section as text view
 */
abstract class FormSectionTextView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs) {

    /**
     * Sets the title
     *
     * @param title the title text
     */
    abstract fun setTitle(title: String)

    /**
     * Sets up form selection
     *
     * @param formList the list of forms with stock to set up
     */
    abstract fun setUp(formList: List<UiFormWithStock>)
}
