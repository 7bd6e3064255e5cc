/*
 * Reads the slider's outer bounds from the filter's first two prices, rounding them outward to
 * whole numbers.
 */
package com.obvador.app.platform.view.product.price.adapter

import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import javax.inject.Inject

/**
 * View class selectable price range adapter
 */
class PriceRangeBoundsAdapter @Inject constructor() : SelectablePriceRangeAdapter {

    /**
     * Ceiling of the second price, so 49.5 gives 50. prices needs at least two entries.
     */
    override fun getMinIndex(filter: ProductFilter): Int {
        return Math.ceil(filter.prices[1]).toInt()
    }

    /**
     * Floor of the first price, so 10.2 gives 10.
     */
    override fun getMaxIndex(filter: ProductFilter): Int {
        return Math.floor(filter.prices[0]).toInt()
    }

}
