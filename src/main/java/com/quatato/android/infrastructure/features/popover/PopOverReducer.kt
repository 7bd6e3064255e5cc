/*
 * Folds dispatched actions into the popOverState part of SdkState, returning a new copy when
 * something changes and the same state otherwise. PopOverAction values set fields directly.
 * Lifecycle, orientation, SDK mode and failure actions from other features either clear the
 * selected element or reset the whole popover to PopOverState defaults. createReducer wraps reduce
 * so it can be called with any action, and actions not listed here pass through untouched.
 */
package com.quatato.android.infrastructure.features.popover

import com.quatato.android.infrastructure.activitylifecycle.ActivityInfo
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction
import com.quatato.android.infrastructure.activitylifecycle.ActivityState
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction
import com.quatato.android.infrastructure.features.preview.LoadReleasesResult
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.SdkState
import com.quatato.popover.segmented.PopoverTab
import com.quatato.sdk.state.Reducer

/**
 * Clears only selectedElementItem when the activity reports DESTROYED, so selectedElementItemPath
 * is kept. A null activityInfo or any other activity state leaves the state as it is.
 */
private fun reduceActivityLifecycle(
  state: SdkState,
  activityInfo: ActivityInfo?
) = activityInfo?.let {
  when {
    it.state == ActivityState.DESTROYED -> {
      // reset selected element item on activity destroyed
      state.copy(popOverState = state.popOverState.copy(selectedElementItem = null))
    }
    else -> {
      /* no-op */
      state
    }
  }
} ?: state

private fun reduce(state: SdkState, action: Any): SdkState {
  return when (action) {
    is PopOverAction -> {
      when (action) {
        is PopOverAction.UpdateSelectedElement -> {
          // The path is taken from the element itself, so passing null clears both fields
          // together. A region whose path is p sets selectedElementItemPath to p.
          state.copy(popOverState = state.popOverState.copy(
              selectedElementItem = action.selectedElementItem,
              selectedElementItemPath = action.selectedElementItem?.path))
        }
        is PopOverAction.UpdateProcessPopOverChangeTab -> state.copy(popOverState = state.popOverState.copy(
            processPopOverChangeTab = action.processPopOverChangeTab))
        is PopOverAction.UpdateSelectedTab -> state.copy(popOverState = state.popOverState.copy(
            selectedTab = action.selectedTab))
        // Switches back to the element tab and closes the popover in a single state copy.
        PopOverAction.SelectElementTabAction -> {
          state.copy(popOverState = state.popOverState.copy(
              selectedTab = PopoverTab.ELEMENT_TAB,
              isOpen = false))
        }
        PopOverAction.OpenPopOverAction -> {
          state.copy(popOverState = state.popOverState.copy(isOpen = true))
        }
        PopOverAction.NoopAction, PopOverAction.IdleAction -> {
          /* no-op */
          state
        }
      }
    }
    is ActivityLifecycleAction.UpdateActivityInfo -> {
      reduceActivityLifecycle(state, action.activityInfo)
    }
    is PhoneConfigurationAction.UpdateOrientation -> {
      // if the activity orientation has been changed, reset selected item
      state.copy(popOverState = state.popOverState.copy(selectedElementItem = null))
    }
    is SdkModeAction.SdkModeChanged -> {
      // Switching to DESIGN_TIME_OFF or RUNTIME discards all popover state, while any other mode,
      // including DESIGN_TIME_ON, keeps it.
      when (action.sdkMode) {
        SdkMode.DESIGN_TIME_OFF, SdkMode.RUNTIME -> {
          // PopOverState() restores the defaults: no element, ELEMENT_TAB, closed, no pending tab
          // change and no path.
          state.copy(popOverState = PopOverState())
        }
        else -> {
          state
        }
      }
    }
    is ConfigurationAction.FetchWorkspaceFailure -> {
      // if the workspace can't be fetched, reset the PopOver
      state.copy(popOverState = PopOverState())
    }
    is InteractionContextAction.LoadInteractionContextFailure -> {
      // reset the PopOver if loading the interaction context fails
      state.copy(popOverState = PopOverState())
    }
    is LoadReleasesResult.LoadReleasesFailure -> {
      state.copy(popOverState = PopOverState())
    }
    else -> {
      /* no-op*/
      state
    }
  }
}

/**
 * Creates the reducer for the popover part of [SdkState].
 */
internal fun createReducer(): Reducer<SdkState> {
  // The lambda adapts the private reduce function to the Reducer interface.
  return Reducer<SdkState> { state, action -> reduce(state, action) }
}
