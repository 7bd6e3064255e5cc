@file:JvmMultifileClass
@file:JvmName("ViewBindingAdapters")

package com.obvador.app.platform.databinding

import android.view.View

/**
 * Shows the view when [visible], else takes it out of the layout.
 */
fun View.visibilityFromBoolean(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view, or takes it out of the layout (a badge dot while its flag is off, say).
 */
fun View.setVisibleOrGone(visible: Boolean) = visibilityFromBoolean(visible)
