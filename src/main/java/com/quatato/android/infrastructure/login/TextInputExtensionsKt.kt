/*
 * Null-tolerant text field helpers and a width accessor backed by layout params.
 */
package com.quatato.android.infrastructure.login

import android.view.View
import com.google.android.material.textfield.TextInputEditText

@get:JvmName("isEmpty")
val TextInputEditText?.isEmpty: Boolean
    get() = this?.text.isNullOrEmpty()

/**
 * Requires layoutParams to be set before reading or writing.
 */
var View.width: Int
    get() = layoutParams.width
    set(value) {
        layoutParams.width = value
    }

val TextInputEditText?.textOrEmpty: String
    get() = this?.text?.toString() ?: ""
