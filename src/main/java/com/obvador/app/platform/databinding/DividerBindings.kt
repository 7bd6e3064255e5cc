package com.obvador.app.platform.databinding

import android.view.View

/**
 * Shows a list divider, or hides it (on the last row, say).
 */
fun View.setDividerVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
