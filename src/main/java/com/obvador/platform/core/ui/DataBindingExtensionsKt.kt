package com.obvador.platform.core.ui

import androidx.databinding.ViewDataBinding

/**
 * Sets the [value] for the given binding variable [id]. The return value indicates if
 * the binding variable had a binding target specified in the layout file.
 */
fun ViewDataBinding.setBindingVariable(
    id: Int,
    value: Any?
) : Boolean {
    // Returns false when the layout declares no variable with this id. The value is then not
    // bound.
    return setVariable(id, value)
}
