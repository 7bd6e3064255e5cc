package com.quatato.popover.segmented

/**
 * The tabs of the design-time popover.
 */
enum class PopoverTab {
    ELEMENT_TAB
}
