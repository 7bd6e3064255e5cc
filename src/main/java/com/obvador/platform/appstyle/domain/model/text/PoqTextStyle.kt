/*
 * Pairs a font weight with a size; two styles are equal only when both match, and the hash
 * combines the same two fields.
 */
package com.obvador.platform.appstyle.domain.model.text

class PoqTextStyle(val fontWeight: PoqFontWeight, val size: Int) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PoqTextStyle -> false
        fontWeight != other.fontWeight -> false
        size != other.size -> false
        else -> true
    }

    override fun hashCode(): Int =
        fontWeight.hashCode() * 31 + size.hashCode()

    override fun toString(): String =
        "PoqTextStyle(fontWeight=$fontWeight, size=$size)"
}
