/*
 * Builds two thunk middlewares that read the current SdkState, return early when their flow is
 * already under way or does not apply, and otherwise dispatch a pokerchip action and start an
 * activity from the current activity. The dispatched action sets the matching flag in
 * PokerchipState, so a later run sees that flag and returns early. Any exception is caught and
 * logged with a PokerchipError code instead of being thrown further.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.content.Intent
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.configuration.InvalidConfigurationAlertDialogActivity
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.OpenInvalidMessageAction
import com.quatato.android.infrastructure.features.pokerchip.PokerchipAction.RequestRequiredPermissionsAction
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.middleware.thunk.ThunkMiddleware

fun createPermissionsMiddleware(): ThunkMiddleware<SdkState> = ThunkMiddleware { dispatcher, getState -> handleShowPermissions(dispatcher, getState) }
private fun handleShowPermissions(dispatch: ActionDispatcher, getCurrentStateFn: () -> SdkState) {
    try {
        val currentState = getCurrentStateFn.invoke()

        // Returns early when a permission request is already flagged, when draw-over denial was
        // recorded as true, or when isNullOrRuntimeSelector holds. A null denial value does not
        // return early.
        if (requestingPermissionsSelector(currentState) ||
                drawOverPermissionDeniedSelector(currentState) == true ||
                com.quatato.android.infrastructure.features.sdkmode.isNullOrRuntimeSelector(currentState)) {
            return
        }

        // Dispatched before the activity starts, so the requesting flag is already set when the
        // check above runs again.
        dispatch(RequestRequiredPermissionsAction)

        com.quatato.android.infrastructure.activitylifecycle.activitySelector(currentState)?.let { currentActivity ->
            currentActivity.startActivity(Intent(currentActivity, RequestDrawOverPermissionsActivity::class.java))
        }
    } catch(exception: Exception) {
        ServiceLocator.getLogger().log(PokerchipError.SHOW_PERMISSION_ERROR, exception)
    }
}

fun createInvalidConfigMiddleware(): ThunkMiddleware<SdkState> = ThunkMiddleware { dispatcher, getState -> handleShowInvalidConfig(dispatcher, getState) }
private fun handleShowInvalidConfig(dispatch: ActionDispatcher, getCurrentStateFn: () -> SdkState) {
    try {
        val currentState = getCurrentStateFn.invoke()

        // The open flag is dispatched only inside the activity branch. With no current activity,
        // nothing is dispatched and the flag stays false.
        invalidMessageOpenSelector(currentState)
                .let { isOpen ->
                    if (isOpen) {
                        return
                    }

                    com.quatato.android.infrastructure.activitylifecycle.activitySelector(currentState)
                            ?.let { currentActivity ->
                                dispatch(OpenInvalidMessageAction)
                                currentActivity.startActivity(Intent(currentActivity, InvalidConfigurationAlertDialogActivity::class.java))
                            }
                }
    } catch(exception: Exception) {
        ServiceLocator.getLogger().log(PokerchipError.SHOW_INVALID_ERROR, exception)
    }
}
