package com.obvador.platform.view.account.inputform.name.ui

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.InverseBindingListener
import com.obvador.platform.view.account.inputform.ui.addTextWatcher

/**
 * Text of the first name field, or null if there is none.
 */
val NameInputFormView.firstNameText: String?
    get() = firstNameTextInputLayout.editText?.text?.toString()

/**
 * Text of the last name field, or null if there is none.
 */
val NameInputFormView.lastNameText: String?
    get() = lastNameTextInputLayout.editText?.text?.toString()

/**
 * To update the first name of the text input layout when it differs.
 */
fun NameInputFormView.setFirstNameText(text: String?) {
    // Text is only replaced when it differs, because setText resets the cursor and fires the text
    // watchers, so echoing an unchanged value back from a binding would loop.
    val editText = firstNameTextInputLayout.editText
    if (editText?.text?.toString() != text) {
        firstNameTextInputLayout.editText?.setText(text, TextView.BufferType.EDITABLE)
    }
}

/**
 * To listen to changes of the first name text.
 */
fun NameInputFormView.bindFirstNameText(textChangedListener: TextViewBindingAdapter.AfterTextChanged?, textAttrChanged: InverseBindingListener?) {
    // Throws NullPointerException if the layout has no EditText, unlike the setters, which do
    // nothing in that case.
    addTextWatcher(firstNameTextInputLayout.editText!!, textChangedListener, textAttrChanged)
}

/**
 * To update the last name of the text input layout when it differs.
 */
fun NameInputFormView.setLastNameText(text: String?) {
    val editText = lastNameTextInputLayout.editText
    if (editText?.text?.toString() != text) {
        lastNameTextInputLayout.editText?.setText(text, TextView.BufferType.EDITABLE)
    }
}

/**
 * To listen to changes of the last name text.
 */
fun NameInputFormView.bindLastNameText(textChangedListener: TextViewBindingAdapter.AfterTextChanged?, textAttrChanged: InverseBindingListener?) {
    addTextWatcher(lastNameTextInputLayout.editText!!, textChangedListener, textAttrChanged)
}
