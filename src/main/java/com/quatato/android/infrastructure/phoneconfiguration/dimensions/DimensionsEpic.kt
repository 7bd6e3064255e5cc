/*
 * Turns the action stream into dimension updates. A resumed activity is measured and sent on as
 * UpdateDimensions. ActivityCleared or UpdateOrientation send UpdateDimensions(null) to clear the
 * dimensions. mapNotNull drops every other action.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

import android.app.Activity
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.mapNotNull

fun dimensionsEpic(): Epic<SdkState> = Epic { actions, getState ->
    actions.mapNotNull { action ->
        try {
            when (action) {
                is ActivityLifecycleAction.ActivityResumed -> {
                    // The cast throws if the selector returns null or something that is not an
                    // Activity, and the catch below handles that.
                    val originalActivity = com.quatato.android.infrastructure.activitylifecycle.activitySelector
                        .invoke(getState()) as Activity

                    val updatedDimensions = getDimensions(originalActivity)

                    PhoneConfigurationAction.UpdateDimensions(updatedDimensions)
                }
                is ActivityLifecycleAction.ActivityCleared,
                is PhoneConfigurationAction.UpdateOrientation -> PhoneConfigurationAction.UpdateDimensions(
                    null
                )
                else -> null
            }
        } catch (error: Throwable) {
            // The error is logged and the lambda returns null, so only this action is dropped and
            // the flow keeps running.
            ServiceLocator.getLogger().error(error)
            null
        }
    }
}
