/*
 * Holds the body and header font families as one value, with equality and hashing over exactly
 * those two fields, in that order.
 */
package com.obvador.platform.appstyle.domain.model.text

class PoqFontFamilies(
    val body: FontFamily,
    val header: FontFamily
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PoqFontFamilies -> false
        body != other.body -> false
        header != other.header -> false
        else -> true
    }

    override fun hashCode(): Int =
        body.hashCode() * 31 + header.hashCode()

    override fun toString(): String =
        "PoqFontFamilies(body=$body, header=$header)"
}
