/*
 * Describes a label by colour, size and font resource, with value equality over all three fields.
 */
package com.obvador.platform.appstyle.domain.model.text

import com.obvador.platform.appstyle.domain.model.color.PoqColor

class PoqLabelStyle(
    val color: PoqColor,
    val size: Int,
    val fontRes: Int
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PoqLabelStyle -> false
        color != other.color -> false
        size != other.size -> false
        fontRes != other.fontRes -> false
        else -> true
    }

    /**
     * Int fields hash to themselves, so with a colour hash of 1, size 14 and fontRes 7 the result
     * is (1*31+14)*31+7 = 1402.
     */
    override fun hashCode(): Int =
        (color.hashCode() * 31 + size.hashCode()) * 31 + fontRes.hashCode()

    override fun toString(): String =
        "PoqLabelStyle(color=$color, size=$size, fontRes=$fontRes)"
}
