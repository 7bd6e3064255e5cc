/*
 * Bundles a primary and a secondary promotion bar into one value that equals another only when
 * both bars are equal.
 */
package com.obvador.platform.appstyle.domain.model.promotion

class AppStylePromotionBars(
    val primary: AppStylePromotionBar,
    val secondary: AppStylePromotionBar
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AppStylePromotionBars -> false
        primary != other.primary -> false
        secondary != other.secondary -> false
        else -> true
    }

    /**
     * Applies the same 31-weighted pairing as a single bar, one level up.
     */
    override fun hashCode(): Int =
        primary.hashCode() * 31 + secondary.hashCode()

    override fun toString(): String =
        "AppStylePromotionBars(primary=$primary, secondary=$secondary)"
}
