/*
 * Wraps an optional hierarchy-change listener so that callbacks registered through addCallback run
 * on every child removal before the wrapped listener hears of it, while child additions are only
 * passed through to the wrapped listener.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import android.view.View
import android.view.ViewGroup
import com.quatato.ServiceLocator
import com.quatato.sdk.logging.Logger

internal class HierarchyChangeDecorator(
    private val decorated: ViewGroup.OnHierarchyChangeListener?,
    private val logger: Logger = ServiceLocator.getLogger()
) : ViewGroup.OnHierarchyChangeListener {
    private val callbacks: MutableList<(parent: View?, child: View?) -> kotlin.Unit> =
        mutableListOf()

    fun addCallback(callback: (parent: View?, child: View?) -> kotlin.Unit) {
        callbacks.add(callback)
    }

    override fun onChildViewAdded(parent: View?, child: View?) =
        decorated?.onChildViewAdded(parent, child) ?: Unit

    override fun onChildViewRemoved(parent: View?, child: View?) {
        try {
            // The first callback that throws skips the remaining callbacks and is logged, and the
            // finally block still forwards the removal to the wrapped listener.
            try {
                for (c in callbacks) {
                    c(parent, child)
                }
            } catch (e: Exception) {
                logger.log(WebViewEvent.ERROR_REMOVING_PARENT_CHILD, e)
            }
        } finally {
            decorated?.onChildViewRemoved(parent, child) ?: Unit
        }

    }
}
