/*
 * Holds a normal and a selected colour with value equality: two instances are equal when both
 * colours match, and the hash is built from the same two colours.
 */
package com.obvador.platform.appstyle.domain.model.pager

import com.obvador.platform.appstyle.domain.model.color.PoqColor

class AppStylePagerIndicator (
    val normalColor: PoqColor,
    val selectedColor: PoqColor
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStylePagerIndicator) return false

        if (normalColor != other.normalColor) return false
        if (selectedColor != other.selectedColor) return false

        return true
    }

    /**
     * Multiplying the first hash by 31 keeps order significant, so swapping the two colours
     * usually changes the hash.
     */
    override fun hashCode(): Int =
        normalColor.hashCode() * 31 +
            selectedColor.hashCode()

    override fun toString(): String =
        "AppStylePagerIndicator(normalColor=$normalColor, selectedColor=$selectedColor)"
}
