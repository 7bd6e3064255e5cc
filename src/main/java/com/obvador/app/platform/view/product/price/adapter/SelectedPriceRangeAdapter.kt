/*
 * Gives the slider's current selection: the chosen prices when a range is picked, or otherwise the
 * full bounds from the injected adapter.
 */
package com.obvador.app.platform.view.product.price.adapter

import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import javax.inject.Inject

/**
 * View class selected price range adapter
 */
class SelectedPriceRangeAdapter @Inject constructor(
        private val priceRangeAdapter: SelectablePriceRangeAdapter
) : com.obvador.app.platform.presentation.product.price.presenter.SelectedPriceRangeAdapter {

    override fun getMinIndex(filter: ProductFilter): Int {
        // A positive selectedMaxPrice means a range is selected. Otherwise this falls back to
        // getMaxIndex, which in PriceRangeBoundsAdapter is the floored first price, the lower
        // bound.
        return if (filter.selectedMaxPrice > 0) filter.selectedMinPrice else
            priceRangeAdapter.getMaxIndex(filter)
    }

    override fun getMaxIndex(filter: ProductFilter): Int {
        // Falls back to getMinIndex, which in PriceRangeBoundsAdapter is the ceiled second price,
        // the upper bound.
        return if (filter.selectedMaxPrice > 0) filter.selectedMaxPrice else
            priceRangeAdapter.getMinIndex(filter)
    }

}
