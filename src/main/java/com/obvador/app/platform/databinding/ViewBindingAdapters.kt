@file:JvmName("ViewBindingAdapters")

package com.obvador.app.platform.databinding

import android.view.View

/**
 * Shows the view, or takes it out of the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view only while [show] holds.
 */
fun View.showIf(show: Boolean) = setVisible(show)
