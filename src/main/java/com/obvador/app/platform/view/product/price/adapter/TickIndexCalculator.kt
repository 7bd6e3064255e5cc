/*
 * Turns the filter's selected prices into slider thumb indices on a scale of tickCount ticks. Each
 * price is mapped linearly from the bounds onto indices 0 to tickCount - 1 and then rounded. The
 * left index is kept at or above 0, and the right at or below the last index. With no selection,
 * the thumbs sit at both ends.
 */
package com.obvador.app.platform.view.product.price.adapter

import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.ThumbsPriceRangeAdapter
import javax.inject.Inject
import kotlin.math.roundToInt

class TickIndexCalculator @Inject constructor(
        private val priceRangeAdapter: SelectablePriceRangeAdapter
) : ThumbsPriceRangeAdapter {

    /**
     * Linear map from price to tick. With start 10, end 50 and 41 ticks, a selected price of 20
     * gives (20 - 10) * 40 / 40 = 10.0.
     */
    private fun tickIndexOf(selectedValue: Int, tickCount: Int, filter: ProductFilter): Double {
        val rangeStart = priceRangeAdapter.getMaxIndex(filter)
        val span = priceRangeAdapter.getMinIndex(filter) - rangeStart
        // Equal bounds return 0.0 instead of dividing by zero.
        if (span == 0) return 0.0
        return ((selectedValue - rangeStart) * (tickCount - 1)).toDouble() /
                span
    }

    /**
     * Negative values become 0. Others round half up, so 49.5 becomes 50.
     */
    private fun roundIndex(doubleIndex: Double) = if (doubleIndex < 0) 0 else doubleIndex.roundToInt()

    /**
     * Values above maxIndex become maxIndex, and the rest are rounded.
     */
    private fun clampIndex(doubleIndex: Double, maxIndex: Int) = if (doubleIndex > maxIndex) maxIndex else doubleIndex.roundToInt()

    override fun getLeftThumbIndex(filter: ProductFilter, tickCount: Int): Int {
        // A positive selectedMaxPrice is the sign that a range is selected, so it also decides the
        // left thumb.
        return if (filter.selectedMaxPrice > 0)
            roundIndex(tickIndexOf(filter.selectedMinPrice, tickCount, filter))
        else 0
    }

    override fun getRightThumbIndex(filter: ProductFilter, tickCount: Int): Int {
        val tickCountMaxIndex = tickCount - 1
        return if (filter.selectedMaxPrice > 0)
            clampIndex(tickIndexOf(filter.selectedMaxPrice, tickCount, filter), tickCountMaxIndex)
        else tickCountMaxIndex
    }

}
