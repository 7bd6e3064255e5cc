package com.obvador.platform.view.account.inputform.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import com.obvador.platform.view.account.inputform.R

/**
 * Retrieve the current input text from the layout if the inner edit text is not null.
 *
 * @return The raw input text to be used in programmatic sources
 */
fun InputFormTextInputLayout.getInputText(): String? {
    return editText?.text?.toString()
}

/**
 * Sets the current text for the inner edit text
 *
 */
fun InputFormTextInputLayout.setInputText(text: String?) {
    val oldText: String? = editText?.text?.toString()
    // Setting the same text again is skipped. That avoids re-firing text watchers and a two-way
    // binding loop.
    if (oldText != text) {
        editText?.setText(text, TextView.BufferType.EDITABLE)
    }
}

/**
 * Set's up a [TextWatcher] on the [EditText] of this layout.
 */
fun InputFormTextInputLayout.bindTextWatcher(
    afterTextChanged: AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) {
    // This throws if the inner EditText is absent, so it must be called after the layout has been
    // inflated.
    addTextWatcher(editText!!, afterTextChanged, textAttrChanged)
}

internal fun addTextWatcher(
    textView: TextView,
    before: AfterTextChanged?,
    onAttrChanged: InverseBindingListener?
) {
    // When both callbacks are null, no watcher is added; the previous one is only removed.
    val newValue: TextWatcher? = if (before == null && onAttrChanged == null)
        null
    else
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Tells two-way binding that the text attribute changed, on every edit.
                onAttrChanged?.onChange()
            }

            override fun afterTextChanged(s: Editable) {
                before?.afterTextChanged((s))
            }
        }
    // The watcher is stored under the R.id.textWatcher tag, and the previous one is returned.
    // Rebinding therefore replaces the watcher instead of stacking a new one.
    val oldValue = ListenerUtil.trackListener<TextWatcher>(
        textView,
        newValue,
        R.id.textWatcher
    )
    if (oldValue != null) {
        textView.removeTextChangedListener(oldValue)
    }
    if (newValue != null) {
        textView.addTextChangedListener(newValue)
    }
}
