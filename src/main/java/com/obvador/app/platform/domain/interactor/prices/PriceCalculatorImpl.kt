/*
 * Turns a list of amounts into one Price: the amount itself when all entries are equal, otherwise
 * a range of current values, plus a range of was values when any special price is present.
 */
package com.obvador.app.platform.domain.interactor.prices

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.domain.models.PriceRange

/**
 * PriceCalculator Implementation.
 */
class PriceCalculatorImpl : PriceCalculator {

    /**
     * The value a buyer pays now for each subtype.
     */
    private fun Price.Amount.amountValue(): Float =
        when (this) {
            is Price.Amount.RegularPrice -> this.price
            is Price.Amount.SpecialPrice -> this.now
            is Price.Amount.CustomPrice -> this.customPriceToPay
        }

    private fun List<Price.Amount>.computeRange(): PriceRange {
        val values: List<Float> = map { it.amountValue() }
        // reduce throws on an empty list. It is reached only with two or more distinct amounts, so
        // [5, 3, 8] gives 3 to 8.
        val min: Float = values.reduce { acc, next -> minOf(acc, next) }
        val max: Float = values.reduce { acc, next -> maxOf(acc, next) }
        return PriceRange(min, max)
    }

    private fun List<Price.Amount>.computeRangeFromRanges(): PriceRange? {
        val specials = this.filterIsInstance<Price.Amount.SpecialPrice>()

        // Returning null makes calculate choose the regular display.
        if (specials.isEmpty()) {
            return null
        }

        // Only special prices have a was value, so regular and custom amounts never widen this
        // range.
        val wasValues = specials.map { it.was }
        val min = wasValues.reduce { acc, next -> minOf(acc, next) }
        val max = wasValues.reduce { acc, next -> maxOf(acc, next) }

        return PriceRange(min, max)
    }

    override fun calculate(prices: List<Price.Amount>): Price = when {
        // An empty list gives a regular price of 0.
        prices.isEmpty() -> Price.Amount.RegularPrice(0f)
        // This uses equality, so [R(5), R(5)] returns R(5) itself.
        prices.distinct().size == 1 -> prices[0]
        else -> {
            val rangeWas = prices.computeRangeFromRanges()
            when (rangeWas) {
                null -> Price.PriceDisplay.RegularPriceDisplay(priceRange = prices.computeRange())
                else -> Price.PriceDisplay.SpecialPriceDisplay(
                    nowPriceRange = prices.computeRange(),
                    wasPriceRange = rangeWas
                )
            }
        }
    }
}
