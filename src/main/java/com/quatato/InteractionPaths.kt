@file:JvmName("InteractionPaths")

package com.quatato

import android.app.Activity
import android.view.View

/**
 * Binds the view to an interaction path in its activity's session, or in the active session when
 * its activity has none.
 */
fun View.setInteractionPath(path: String) {
    val registry = (context as? Activity)?.let { ServiceLocator.getActivitySessions()[it] }
        ?: ServiceLocator.getActiveSession()
    registry?.bindView(path, this)
}
