/*
 * Ties one HighlightManager2 to the activity lifecycle through the shared HighlightManagerHolder.
 * attach builds it from the HighlightManager singleton, the store and the logger, and destroy
 * disconnects it and clears it.
 */
package com.quatato.android.infrastructure.features.highlighter

import android.app.Activity
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.ui.ActivityLifecycle
import com.quatato.highlight.HighlightManager
import com.quatato.highlight.HighlightManager2
import com.quatato.sdk.state.Disconnector

/**
 * The HighlighterFeature creates and disconnects the [HighlightManager2] within the lifecycle phases.
 */
internal object HighlighterFeature : ActivityLifecycle {

  override fun attach(activity: Activity) {
    // Later attaches reuse the existing manager, so no second manager is built until destroy has
    // run.
    if (HighlightManagerHolder.highlightManager == null) {
      HighlightManagerHolder.highlightManager = HighlightManager2(
        HighlightManager.getInstance(), ServiceLocator.getStore(), ServiceLocator.getLogger()
      )
    }
  }

  override fun destroy() {
    HighlightManagerHolder.highlightManager?.let { Disconnector.disconnect(it) }
    // Clearing the holder after disconnecting lets the next attach build a fresh manager.
    HighlightManagerHolder.highlightManager = null
  }
}
