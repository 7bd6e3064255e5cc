/*
 * Derives pokerchip flags and flow decisions from SdkState through composable selectors. The basic
 * selectors read PokerchipState and turn a missing state into false, except for draw-over denial,
 * which stays nullable. The combined selectors merge these basic selectors with configuration,
 * interaction, preview, login, SDK mode and activity-lifecycle selectors, each producing a single
 * boolean.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.activitylifecycle.ActivityState
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.FullScreenNotificationSelectors
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.login.LoginSelectors
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.combine
import com.quatato.sdk.state.reselect.safe.map
import com.quatato.sdk.state.reselect.unsafe.mapNullable

/**
 * Root selector that tolerates a null input and yields null pokerchip state.
 */
private val stateSelector: Selector<SdkState, PokerchipState?> = Selector { it?.pokerchipState }

/**
 * mapNullable keeps null when the state is absent or denial was never recorded, so callers compare
 * the result with true.
 */
val drawOverPermissionDeniedSelector = stateSelector
        .mapNullable { it?.isDrawOverPermissionDenied }

val invalidMessageOpenSelector = stateSelector
        .map { it?.isInvalidMessageOpen == true }

val requestingPermissionsSelector = stateSelector
        .map { it?.isRequestingRequiredPermissions == true }

/**
 * Counts as set when either isFetchingWorkspace or isCreatingTouchpoint is true.
 */
private val configurationLoadingSelector = com.quatato.android.infrastructure.configuration.isFetchingWorkspace
        .combine(com.quatato.android.infrastructure.configuration.isCreatingTouchpoint) { isFetchingWorkspace, isCreatingTouchpoint -> isFetchingWorkspace || isCreatingTouchpoint }

/**
 * True when any of the five inputs is true, with null inputs counted as false. For example, login
 * visible with all other inputs null gives true.
 */
private val permissionsNeededSelector = com.quatato.android.infrastructure.features.popover.isVisibleSelector
        .combine(
                LoginSelectors.loginScreenVisible,
                invalidMessageOpenSelector,
                com.quatato.android.infrastructure.features.preview.getPreviewVisibleSelector(),
                FullScreenNotificationSelectors.fullScreenNotificationSelector,
                transformer = { isDialogVisible, isLoginScreenVisible, isInvalidMessageOpen, isPreview, isFullScreenNotificationVisible ->
                    isDialogVisible == true || isLoginScreenVisible == true || isInvalidMessageOpen == true || isPreview == true || isFullScreenNotificationVisible == true
                })

/**
 * True only in DESIGN_TIME_ON mode, and only while preview is enabled or interaction context,
 * on-screen updating or configuration is loading. In any other mode the result is false, even
 * during loading.
 */
val permissionsRequestSelector = com.quatato.android.infrastructure.features.preview.getPreviewEnabledSelector()
        .combine(
                com.quatato.android.infrastructure.features.interactions.getIsInteractionContextLoadingSelector(),
                com.quatato.android.infrastructure.features.interactions.getIsUpdatingOnScreenSelector(),
                configurationLoadingSelector,
                com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector,
                transformer = { isPreviewActive, isInteractionContextLoading, isUpdatingOnScreen, configurationLoading, sdkMode ->
                    (isPreviewActive == true || isInteractionContextLoading == true || isUpdatingOnScreen == true || configurationLoading == true) &&
                            sdkMode == SdkMode.DESIGN_TIME_ON
                })

/**
 * The first transformer argument is the result of permissionsRequestSelector, not
 * requestingPermissionsSelector. Elvis binds tighter than &&, so the activity check becomes false
 * when no current activity is known. For example, the same hash as the saved activity with state
 * STOPPED blocks the flow, while a different hash allows it if every other condition holds.
 */
val permissionsFlowSelector = permissionsRequestSelector
        .combine(
            permissionsNeededSelector,
            drawOverPermissionDeniedSelector,
            configurationLoadingSelector,
            com.quatato.android.infrastructure.activitylifecycle.activityInfoSelector,
            com.quatato.android.infrastructure.activitylifecycle.savedActivityInfoSelector,
            com.quatato.android.infrastructure.features.adminmode.adminErrorDialogOpenSelector,
            transformer = { isRequestingPermissions, isPermissionsNeeded, isDrawOverPermissionDenied, isConfigurationLoading, currentActivityInfo, savedActivityInfo, isAdminErrorDialogOpen ->
                !isRequestingPermissions
                        && !isPermissionsNeeded
                        && !isConfigurationLoading
                        && isDrawOverPermissionDenied != true
                        && currentActivityInfo?.let { currentActivity -> currentActivity.hash != savedActivityInfo?.hash || currentActivity.state != ActivityState.STOPPED }
                        ?: false
                        && !isAdminErrorDialogOpen
            })



/**
 * True when the current activity matches the saved one by hash and is DESTROYED, or when a
 * permission request is flagged. If both activity infos are null, the hashes compare equal but the
 * state is null, so only the requesting flag decides.
 */
val invalidConfigFlowSelector = com.quatato.android.infrastructure.activitylifecycle.activityInfoSelector
        .combine(com.quatato.android.infrastructure.activitylifecycle.savedActivityInfoSelector,
            requestingPermissionsSelector,
            transformer = { currentActivityInfo, savedActivityInfo, isRequestingPermissions ->
                ((currentActivityInfo?.hash == savedActivityInfo?.hash) && currentActivityInfo?.state == ActivityState.DESTROYED) || isRequestingPermissions
            });
