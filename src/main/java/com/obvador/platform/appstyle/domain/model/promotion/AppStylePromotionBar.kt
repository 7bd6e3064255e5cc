/*
 * Pairs a background colour with a label style for one promotion bar and gives the pair value
 * equality over both fields.
 */
package com.obvador.platform.appstyle.domain.model.promotion

import com.obvador.platform.appstyle.domain.model.color.PoqColor
import com.obvador.platform.appstyle.domain.model.text.PoqLabelStyle

class AppStylePromotionBar(
    val backgroundColor: PoqColor,
    val poqLabelStyle: PoqLabelStyle
) {
    /**
     * Identity short-circuits first, then the first differing field returns false without checking
     * the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStylePromotionBar) return false

        if (backgroundColor != other.backgroundColor) return false
        if (poqLabelStyle != other.poqLabelStyle) return false

        return true
    }

    /**
     * The background hash is weighted by 31 before the style hash is added, so field order
     * matters.
     */
    override fun hashCode(): Int =
        backgroundColor.hashCode() * 31 + poqLabelStyle.hashCode()

    override fun toString(): String =
        "AppStylePromotionBar(backgroundColor=$backgroundColor, poqLabelStyle=$poqLabelStyle)"
}
