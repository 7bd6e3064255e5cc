/*
 * Immutable price-filter slider state, with every value defaulting to zero, that maps a tick index
 * to a price.
 */
package com.obvador.app.platform.presentation.product.price.model

data class PresentationPriceRangeFilter(
    val tickCount: Int = 0,
    val thumbLeftIndex: Int = 0,
    val thumbRightIndex: Int = 0,
    val minPrice: Int = 0,
    val maxPrice: Int = 0,
    val selectedMinPrice: Int = 0,
    val selectedMaxPrice: Int = 0
) {

    // Linear interpolation between minPrice and maxPrice across the ticks
    private fun interpolatePrice(value: Int) = minPrice + ((maxPrice - minPrice) * value).toDouble() / (tickCount - 1)

    /**
     * For example, min 100, max 500, 5 ticks and tick 2 give 100 + 800 / 4 = 300, rounded to an
     * Int.
     */
    fun priceAtTick(value: Int) = Math.round(interpolatePrice(value)).toInt()
}
