package com.quatato.android.infrastructure.features.popover

import com.quatato.popover.segmented.PopoverTab
import com.quatato.utils.HighlightRegion

/**
 * Represents an action that can be dispatched to the reducer
 * to reduce state via [createReducer].
 */
internal sealed class PopOverAction {
  /**
   * Opens the popover
   */
  object OpenPopOverAction : PopOverAction()

  /**
   * Selects the element tab and closes the popover
   */
  object SelectElementTabAction : PopOverAction()

  /**
   * Stores the selected element into state
   *
   * @param selectedElementItem The selected element as a [HighlightRegion]
   */
  data class UpdateSelectedElement(val selectedElementItem: HighlightRegion?) :
      PopOverAction()

  /**
   * Updates the selected tab within the state
   *
   * @param selectedTab The selected item to set in state
   */
  data class UpdateSelectedTab(val selectedTab: PopoverTab) : PopOverAction()

  /**
   * Updates whether a popover tab change is being processed
   */
  data class UpdateProcessPopOverChangeTab(
    val processPopOverChangeTab: Boolean = false
  ) : PopOverAction()

  /**
   * Idle message for the [Reducer]
   */
  object IdleAction : PopOverAction()

  /**
   * Send a no-op action to the Reducer
   */
  object NoopAction: PopOverAction()
}
