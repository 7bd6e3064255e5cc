package com.obvador.platform.view.account.inputform.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.obvador.platform.view.account.inputform.validator.Validator

/**
 * Input form fields extends directly from this class without introducing view state business logic
 * to the implementation per layout. This eases out creating several form input fields while maintaining and being
 * the same state foundation.
 */
abstract class InputFormTextInputLayout : TextInputLayout, InputFormItem<String> {

    /**
     * True if this [InputFormTextInputLayout] is mandatory (always validates when marked)
     */
    var isMandatory: Boolean = false

    /**
     * The [Validator] which is the source of truth for validation so bindings can be done on error State.
     */
    abstract val inputValidator: Validator<String>

    /**
     * Both constructors take an AttributeSet, so subclasses can be inflated from layouts. There is
     * no context-only constructor for creating them in code without attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
