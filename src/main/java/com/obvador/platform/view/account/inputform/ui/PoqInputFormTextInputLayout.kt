package com.obvador.platform.view.account.inputform.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.withStyledAttributes
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.account.inputform.R
import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.NotBlankValidation
import com.obvador.platform.view.account.inputform.model.resolveText
import com.obvador.platform.view.account.inputform.validator.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import kotlin.math.abs

/**
 * View representing a text input with built-in validations.
 */
open class PoqInputFormTextInputLayout : InputFormTextInputLayout, KoinComponent {

    /**
     * The validator is resolved from Koin by its qualifier name the first time it is used. Its
     * validations are added in applyAttributes.
     */
    final override val inputValidator: Validator<String> by inject(named("stringInputValidatorName"))
    private val defaultEmptyValidation: NotBlankValidation by inject()

    /**
     * Property initializers run before the constructor body, so this default is set before
     * setEmptyErrorText can replace it with a custom message.
     */
    private var emptyValidation: NotBlankValidation = getDefaultIsEmptyTextValidation()

    /**
     * Constructs a new instance of the view and applies the attributes set in the layout.
     *
     * @see InputFormTextInputLayout
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.inputFormTextInputLayoutStyle) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Inflation must come first. Until the inner layout exists, editText is null and every
        // later editText?. step is silently skipped.
        inflateLayout()
        assignEditTextId()
        isErrorEnabled = true
        context.withStyledAttributes(attrs, R.styleable.PoqInputFormTextInputLayout) {

            setEmptyErrorText()
            setIsMandatory()
            setValidateWhenFocusLost()
            setInputType()
            setImeOptions()
        }
        // This runs after the styled attributes are read, so a custom emptyErrorText validation is
        // the one that gets registered.
        inputValidator.addValidation(emptyValidation)
        observeValidationErrors()
        attachClearTextListener()
    }

    private fun attachClearTextListener() {
        editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setEndIconClearTextVisibility(editText?.isFocused == true)
            }
        })
    }

    private fun observeValidationErrors() {
        inputValidator
            .error
            .observe(context) {
                // A null error from the validator clears the shown message.
                error = it?.resolveText(context)
            }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the current error until the field is validated again.
                error = null
            }
        })
    }

    private fun assignEditTextId() {
        // The inner EditText gets an id derived from this layout's id. For example, id 5 gives
        // "5".hashCode() = 53, so the EditText id is 53.
        editText?.id = abs(id.toString().hashCode())
    }

    /**
     * For non-null inputs this is the default validation for empty fields if no other has been configured
     * you can change this value and pass your own from the layout.
     */
    private fun getDefaultIsEmptyTextValidation(): NotBlankValidation {
        return defaultEmptyValidation
    }

    /**
     * Sets the custom error text for the empty validation instead of the default one.
     *
     * If not null sets a custom behaviour for this text input field
     */
    private fun TypedArray.setEmptyErrorText() {
        getString(R.styleable.PoqInputFormTextInputLayout_emptyErrorText)?.let {
            emptyValidation = NotBlankValidation(
                ErrorMessage.Text(
                    it
                )
            )
        }
    }

    /**
     * Shows or hides the end icon when it is the clear text icon.
     */
    private fun setEndIconClearTextVisibility(visible: Boolean) {
        // Only the clear-text icon is toggled. Other end icon modes keep their own visibility.
        when (endIconMode) {
            END_ICON_CLEAR_TEXT -> {
                isEndIconVisible = visible
            }
        }
    }

    private fun TypedArray.setImeOptions() {
        // -1 means the attribute is absent, so the EditText keeps the value from the inflated
        // layout.
        val imeOptions = getInt(R.styleable.PoqInputFormTextInputLayout_android_imeOptions, -1)
        if (imeOptions != -1) {
            editText?.imeOptions = imeOptions
        }
    }

    private fun TypedArray.setInputType() {
        val inputType = getInt(R.styleable.PoqInputFormTextInputLayout_android_inputType, -1)
        if (inputType != -1) {
            editText?.inputType = inputType
        }
    }

    private fun TypedArray.setIsMandatory() {
        isMandatory = getBoolean(R.styleable.PoqInputFormTextInputLayout_isMandatory, false)
    }

    private fun TypedArray.setValidateWhenFocusLost() {
        // Validation on focus loss is on unless the layout turns it off.
        val validateOnFocusChanged = getBoolean(R.styleable.PoqInputFormTextInputLayout_validateWhenFocusLost, true)
        // This replaces any focus listener already set on the EditText.
        editText?.setOnFocusChangeListener { v, hasFocus ->
            handleFocusChange(hasFocus, validateOnFocusChanged)
        }
    }

    /**
     * Inflates inner layout into this view.
     * */
    protected open fun inflateLayout() {
        LayoutInflater.from(context).inflate(context.resources.resolveResourceId(R.layout.input_form_edit_text), this, true)
    }

    /**
     * Validates a non-empty field when it loses focus, if enabled, and updates the clear text icon.
     *
     * @param hasFocus current field focus state
     * @param validateOnFocusLost validate this field on focus change listener
     */
    protected open fun handleFocusChange(hasFocus: Boolean, validateOnFocusLost: Boolean) {
        // Empty fields are skipped here, so moving past an untouched field shows no error.
        if (!hasFocus && validateOnFocusLost && editText?.text?.toString().isNullOrEmpty().not()) {
            validate()
        }
        setEndIconClearTextVisibility(hasFocus)
    }

    /**
     * Validate this field against the internal [NotBlankValidation] and an
     * optional [Validator] configured in this instance.
     *
     * @see InputFormItem.validate
     */
    override fun validate(): Boolean {
        val current = editText?.text?.toString().orEmpty()
        // An optional field that is blank passes without running any validation. Mandatory fields,
        // and non-blank optional ones, go through inputValidator.
        return if (isMandatory || emptyValidation.validate(current)) {
            inputValidator.validate(current)
        } else {
            true
        }
    }
}
