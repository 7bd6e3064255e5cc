/*
 * Describes a price label's decoration as a sealed set of three variants, underline, strikethrough
 * and none, each wrapping a label style. Every variant overrides the open style property and
 * passes the same value to the base constructor, so the base and subclass views of the style
 * agree. Two decorations are equal only when they are the same variant with an equal style.
 */
package com.obvador.platform.appstyle.domain.model.pricing

import com.obvador.platform.appstyle.domain.model.text.PoqLabelStyle

sealed class PriceDecoration(open val poqLabelStyle: PoqLabelStyle) {

    class UnderlineDecoration(
        override val poqLabelStyle: PoqLabelStyle
    ) : PriceDecoration(poqLabelStyle) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is UnderlineDecoration -> false
            poqLabelStyle != other.poqLabelStyle -> false
            else -> true
        }

        /**
         * Uses only the style's hash, so variants that share a style collide, while equals still
         * tells them apart by class.
         */
        override fun hashCode(): Int =
            poqLabelStyle.hashCode()

        /**
         * Prints a short variant name, not the class name.
         */
        override fun toString(): String =
            "Underline(poqLabelStyle=$poqLabelStyle)"
    }

    class StrikethroughDecoration(
        override val poqLabelStyle: PoqLabelStyle
    ) : PriceDecoration(poqLabelStyle) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is StrikethroughDecoration -> false
            poqLabelStyle != other.poqLabelStyle -> false
            else -> true
        }

        override fun hashCode(): Int =
            poqLabelStyle.hashCode()

        override fun toString(): String =
            "Strikethrough(poqLabelStyle=$poqLabelStyle)"
    }

    class NoneDecoration(
        override val poqLabelStyle: PoqLabelStyle
    ) : PriceDecoration(poqLabelStyle) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NoneDecoration -> false
            poqLabelStyle != other.poqLabelStyle -> false
            else -> true
        }

        override fun hashCode(): Int =
            poqLabelStyle.hashCode()

        override fun toString(): String =
            "None(poqLabelStyle=$poqLabelStyle)"
    }
}
