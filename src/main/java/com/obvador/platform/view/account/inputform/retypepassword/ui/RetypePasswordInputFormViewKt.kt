package com.obvador.platform.view.account.inputform.retypepassword.ui

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.InverseBindingListener
import com.obvador.platform.view.account.inputform.ui.addTextWatcher
import android.widget.TextView

/**
 * Getter of the value for a text property
 * @receiver [RetypePasswordInputFormView]
 */
fun RetypePasswordInputFormView.getPasswordText(): String? = passwordTextInputLayout.editText?.text?.toString()

/**
 * Setter of the value for a text property
 * @receiver [RetypePasswordInputFormView]
 */
fun RetypePasswordInputFormView.setPasswordText(s: String?) {
    // Setting the same text again would fire text watchers and move the cursor, which can loop
    // two-way binding.
    val oldText = passwordTextInputLayout.editText?.text?.toString()
    if (oldText != s) {
        passwordTextInputLayout.editText?.setText(s, TextView.BufferType.EDITABLE)
    }
}

/**
 * Attaches the given listeners to the password field's text
 * @receiver [RetypePasswordInputFormView]
 */
fun RetypePasswordInputFormView.bindPasswordText(
    textChangedListener: TextViewBindingAdapter.AfterTextChanged?,
    changedListener: InverseBindingListener?
) {
    // Throws if the layout has no edit text, unlike the getter, which returns null.
    addTextWatcher(passwordTextInputLayout.editText!!, textChangedListener, changedListener)
}
