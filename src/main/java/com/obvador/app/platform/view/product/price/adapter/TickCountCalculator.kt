/*
 * Counts the price slider's ticks from the filter's bounds, one per whole unit, capped at
 * MAX_TICK_COUNT.
 */
package com.obvador.app.platform.view.product.price.adapter

import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.TicksPriceRangeAdapter
import javax.inject.Inject

class TickCountCalculator @Inject constructor(private val priceRangeAdapter: SelectablePriceRangeAdapter) : TicksPriceRangeAdapter {

    companion object {
        private const val MAX_TICK_COUNT = 100
    }

    override fun getTickCount(filter: ProductFilter): Int {
        // The bounds are read crosswise because getMaxIndex yields the lower bound. For example,
        // prices [10.2, 49.5] give min 10 and max 50, so ticks = 1 + 50 - 10 = 41. Bounds 500
        // apart would give 501 ticks, cut down to 100.
        val min = priceRangeAdapter.getMaxIndex(filter)
        val max = priceRangeAdapter.getMinIndex(filter)
        // a range with equal bounds is widened by one so it still has two ticks
        val ticks = 1 + (if (min == max) max + 1 else max) - min
        return if (ticks > MAX_TICK_COUNT) MAX_TICK_COUNT else ticks
    }

}
