/*
 * Runs a block at once when called on the main looper's thread, otherwise posts it to a
 * main-looper handler to run later.
 */
package com.quatato.android.infrastructure.util

import android.os.Handler
import android.os.Looper

internal object MainThreadUtil {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun isOnMainThread(): Boolean = Looper.getMainLooper()?.run { Thread.currentThread() == thread } == true

    fun runOnMainThread(block: () -> Unit) {
        when (isOnMainThread()) {
            true -> block()
            else -> mainHandler.post { block() }
        }
    }
}
