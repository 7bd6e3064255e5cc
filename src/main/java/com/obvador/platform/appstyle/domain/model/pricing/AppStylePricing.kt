/*
 * Groups three price decorations, normal, discounted and previous, into one value that is compared
 * field by field.
 */
package com.obvador.platform.appstyle.domain.model.pricing

class AppStylePricing(
    val normal: PriceDecoration,
    val discounted: PriceDecoration,
    val previous: PriceDecoration
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AppStylePricing -> false
        normal != other.normal -> false
        discounted != other.discounted -> false
        previous != other.previous -> false
        else -> true
    }

    /**
     * Folds the three hashes left to right, multiplying by 31 at each step, so the hash depends on
     * the same fields, in the same order, that equals compares.
     */
    override fun hashCode(): Int =
        (normal.hashCode() * 31 + discounted.hashCode()) * 31 + previous.hashCode()

    override fun toString(): String =
        "AppStylePricing(normal=$normal, discounted=$discounted, previous=$previous)"
}
