/*
 * Derives popover readings from SdkState through composed selectors, all built on
 * popOverStateSelector, which yields null for a null state. The SafeSelectors maps and combine
 * turn this into non-null booleans, with false when the popover state is missing. The
 * UnsafeSelectors maps pass the nullable fields through. The top-level functions invoke these
 * selectors with a given state.
 */
@file:JvmName("PopOverSelectors")

package com.quatato.android.infrastructure.features.popover

import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.state.SdkState
import com.quatato.popover.segmented.PopoverTab
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors
import com.quatato.utils.HighlightRegion

// Selectors for popover state.

private val popOverStateSelector: Selector<SdkState, PopOverState?> =
    Selector { state ->
      selectPopOverState(state)
    }

/**
 * A missing popover state reads as closed.
 */
internal val isOpenSelector: Selector<SdkState, Boolean> =
    SafeSelectors.map(popOverStateSelector) { it?.isOpen ?: false }

internal val selectedElementItemSelector: Selector<SdkState, HighlightRegion?> =
    UnsafeSelectors.map(popOverStateSelector) { it?.selectedElementItem }

internal val selectedElementItemPathSelector: Selector<SdkState, String?> =
    UnsafeSelectors.map(popOverStateSelector) { it?.selectedElementItemPath }

private val selectedTabSelector: Selector<SdkState, PopoverTab?> =
    UnsafeSelectors.map(popOverStateSelector) { it?.selectedTab }

/**
 * Visible only when all three conditions hold: design time is on, an element is selected and the
 * popover is open. For example, an open popover with no selected element gives false.
 */
internal val isVisibleSelector: Selector<SdkState, Boolean> =
    SafeSelectors.combine(com.quatato.android.infrastructure.features.sdkmode.sdkModeSelector,
        selectedElementItemSelector, isOpenSelector)
    { sdkMode, selectedElementItem, isOpen ->
      sdkMode == SdkMode.DESIGN_TIME_ON && selectedElementItem != null && isOpen
    }

/**
 * Valid means a selected element exists and its isComplete check passes; a null element gives
 * false.
 */
private val isSelectedElementValidSelector: Selector<SdkState, Boolean> =
  SafeSelectors.map(selectedElementItemSelector) { it != null && it.isComplete() }

internal fun isVisible(state: SdkState): Boolean {
  return isVisibleSelector.invoke(state)
}

internal fun isSelectedElementValid(state: SdkState): Boolean {
  return isSelectedElementValidSelector.invoke(state)
}

internal fun getSelectedElementItem(state: SdkState): HighlightRegion? {
  return selectedElementItemSelector.invoke(state)
}

internal fun getSelectedTab(state: SdkState): PopoverTab? {
  return selectedTabSelector.invoke(state)
}

/**
 * The let block returns popOverState from a non-null state, and a null state gives null.
 */
private fun selectPopOverState(state: SdkState?): PopOverState? {
  return state?.let {
    state.popOverState
  }
}
