/*
 * A no-argument function object that always returns the same fixed message.
 */
package com.quatato.android.infrastructure.util

internal object WeakReferenceNullMessage : () -> String {
    override fun invoke(): String = "WeakReference null."
}
