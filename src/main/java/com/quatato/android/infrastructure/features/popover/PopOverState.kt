package com.quatato.android.infrastructure.features.popover

import com.quatato.popover.segmented.PopoverTab
import com.quatato.utils.HighlightRegion

/**
 * PopOverState contains all the details relevant to assist the popover modal with its content
 *
 */
data class PopOverState(
  val selectedElementItem: HighlightRegion? = null,
  val selectedTab: PopoverTab = PopoverTab.ELEMENT_TAB,
  val processPopOverChangeTab: Boolean = false,
  val isOpen: Boolean = false,
  val selectedElementItemPath: String? = null
)
