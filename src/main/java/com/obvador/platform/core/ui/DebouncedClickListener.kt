package com.obvador.platform.core.ui

import android.view.View

/**
 * The debounced click listener.
 *
 * @param interval The minimum time in milliseconds between two handled clicks.
 * @param listenerBlock The block of code to be handle.
 */
class DebouncedClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val currentClickTime: Long = System.currentTimeMillis()
        // The first click always passes because lastClickTime starts at 0. Dropped clicks do not
        // restart the window; only handled ones do.
        if (currentClickTime - lastClickTime >= interval) {
            lastClickTime = currentClickTime
            listenerBlock(v)
        }
    }
}

/**
 * Sets a [DebouncedClickListener] on this view.
 *
 * @param interval The minimum time in milliseconds between two handled clicks.
 * @param block The block of code to be handle.
 */
fun View.setDebouncedClickListener(interval: Long, block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(interval, block))
}
