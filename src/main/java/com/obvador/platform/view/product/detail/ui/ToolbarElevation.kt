/*
 * Ties a toolbar's background to another view's scroll position. Each scroll change in that view's
 * tree sets either the elevated or the flat resource, and detaching the toolbar removes both
 * listeners.
 */
package com.obvador.platform.view.product.detail.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import com.obvador.platform.view.product.detail.ToolbarElevationValues

/**
 * canScrollVertically(-1) is true once the view has scrolled away from its top. At offset 0 it is
 * false, so the flat resource is chosen.
 */
private fun resolveElevation(scrollView: View): Int {
    return if (scrollView.canScrollVertically(-1)) ToolbarElevationValues.elevated
    else ToolbarElevationValues.flat
}

fun Toolbar.bindElevationToScroll(scrollView: View) {
    val action = { setBackgroundResource(resolveElevation(scrollView)) }
    // Kept in a val so the same instance can be removed on detach.
    val scrollListener = ViewTreeObserver.OnScrollChangedListener { action() }
    // No background is set at bind time, so the toolbar keeps its current one until the first
    // scroll event.
    scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    })
}
