/*
 * A no-argument function object returning a fixed message about needing the UI thread.
 */
package com.quatato.android.infrastructure.util

internal object MainThreadErrorMessage : () -> String {
    override fun invoke(): String = "Must be on UI thread to perform this action."
}
