package com.quatato.popover.segmented

/**
 * The tabs of the design-time popover.
 */
enum class PopoverTab {
    ELEMENT_TAB,
    REGION_TAB,
    GROUP_TAB
}
