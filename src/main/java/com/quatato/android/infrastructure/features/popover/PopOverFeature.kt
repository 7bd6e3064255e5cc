/*
 * Keeps at most one EditRegionNameHighlighter between attach and destroy: attach creates it and
 * destroy hands it to Disconnector.
 */
package com.quatato.android.infrastructure.features.popover

import android.app.Activity
import com.quatato.android.infrastructure.ui.ActivityLifecycle
import com.quatato.highlight.EditRegionNameHighlighter
import com.quatato.sdk.state.Disconnector

/**
 * The PopOverFeature creates and disconnects the [EditRegionNameHighlighter] within the lifecycle phases.
 *
 */
internal object PopOverFeature : ActivityLifecycle {

  private var controller: EditRegionNameHighlighter? = null

  override fun attach(activity: Activity) {
    // A repeated attach reuses the existing instance rather than building a second one.
    if (controller == null) {
      controller = EditRegionNameHighlighter()
    }
  }

  override fun destroy() {
    controller?.let { Disconnector.disconnect(it) }
    // Clearing the reference lets the next attach build a fresh instance.
    controller = null
  }
}
