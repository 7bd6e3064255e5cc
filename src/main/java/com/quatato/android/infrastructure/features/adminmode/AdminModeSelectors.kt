/*
 * Derives admin-mode booleans from SdkState through selectors that read adminModeState and treat a
 * missing state as false. Combined selectors decide whether admin mode may open and whether admin
 * views should be built. JvmName exposes these to Java as AdminModeSelectors statics.
 */
@file:JvmName("AdminModeSelectors")

package com.quatato.android.infrastructure.features.adminmode

import android.app.Activity
import com.quatato.android.infrastructure.activitylifecycle.activitySelector
import com.quatato.android.infrastructure.authentication.hasAccessTokenSelector
import com.quatato.android.infrastructure.configuration.userId
import com.quatato.android.infrastructure.features.interactions.isInteractionContextLoadingSelector
import com.quatato.android.infrastructure.features.interactions.isUpdatingOnScreenSelector
import com.quatato.android.state.SdkState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors

private fun selectAdminModeState(state: SdkState?): AdminModeState? = state?.adminModeState

private val adminModeStateSelector: Selector<SdkState, AdminModeState?> = Selector { state ->
  selectAdminModeState(
      state
  )
}

/**
 * Comparing with == true makes a null adminModeState yield false instead of failing.
 */
internal val adminViewsCreatedSelector: Selector<SdkState, Boolean> =
    SafeSelectors.select(adminModeStateSelector) { adminModeState: AdminModeState? ->
      adminModeState?.adminViewsCreated == true
    }

/**
 * Used only by shouldCreateAdminViewsSelector to stop a second build while one is running.
 */
private val updatingAdminViewsSelector: Selector<SdkState, Boolean> =
    SafeSelectors.select(adminModeStateSelector) { adminModeState: AdminModeState? ->
      adminModeState?.isUpdatingAdminViews == true
    }

internal val adminErrorDialogOpenSelector: Selector<SdkState, Boolean> =
    SafeSelectors.select(adminModeStateSelector) { adminModeState: AdminModeState? ->
      adminModeState?.isAdminErrorDialogOpen == true
    }

/**
 * Admin mode opens only when no interaction context is loading, no on-screen update is running, an
 * access token exists and the userId value is non-empty.
 */
internal val canOpenAdminModeSelector: Selector<SdkState, Boolean> =
    SafeSelectors.combine4(
        isInteractionContextLoadingSelector,
        isUpdatingOnScreenSelector,
        hasAccessTokenSelector,
        userId
    ) { isInteractionContextLoading: Boolean,
        isUpdatingOnScreen: Boolean,
        hasAccessToken: Boolean,
        userId: String ->
      !isInteractionContextLoading && !isUpdatingOnScreen && hasAccessToken && userId.isNotEmpty()
    }

/**
 * True only when no update runs, views are not yet created and an activity exists. After
 * StartUpdatingAction it stays false until AdminViewsCreatedAction, AdminViewsResetAction or a
 * failure clears isUpdatingAdminViews. After AdminViewsResetAction it becomes true again if an
 * activity is present.
 */
internal val shouldCreateAdminViewsSelector: Selector<SdkState, Boolean> =
    SafeSelectors.combine3(
        updatingAdminViewsSelector,
        adminViewsCreatedSelector,
        activitySelector
    ) { isUpdating: Boolean, adminViewsCreated: Boolean, activity: Activity? ->
      !isUpdating && !adminViewsCreated && activity != null
    }

/**
 * Direct-call form of adminErrorDialogOpenSelector that returns its result for the given state.
 */
internal fun isAdminErrorDialogOpen(state: SdkState): Boolean = adminErrorDialogOpenSelector(state)
