package com.quatato.android.state

import android.content.Context

/**
 * Returns Unit and leaves the receiver untouched, so calling it has no effect.
 */
fun Context.requireContext() {
    // Intentionally does nothing.
}
