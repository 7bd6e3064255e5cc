package com.quatato.android.infrastructure.util

/**
 * Supplier object, so the text is produced only when invoked.
 */
private object WeakReferenceNullMessage : () -> String {
    override fun invoke(): String = "WeakReference null."
}
