/*
 * Builds the presentation model of a price range filter by asking four adapters for one
 * ProductFilter's tick count, thumb positions, selectable bounds and selected bounds. The tick
 * count is fetched first and then reused, because both thumb lookups need it.
 */
package com.obvador.app.platform.presentation.product.price.mapper

import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.product.price.model.PresentationPriceRangeFilter
import com.obvador.app.platform.presentation.product.price.presenter.SelectablePriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.SelectedPriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.ThumbsPriceRangeAdapter
import com.obvador.app.platform.presentation.product.price.presenter.TicksPriceRangeAdapter
import javax.inject.Inject

class PriceRangeMapper @Inject constructor(
    private val ticksPriceRangeAdapter: TicksPriceRangeAdapter,
    private val thumbsPriceRangeAdapter: ThumbsPriceRangeAdapter,
    private val selectedPriceRangeAdapter: SelectedPriceRangeAdapter,
    private val selectablePriceRangeAdapter: SelectablePriceRangeAdapter
) : Mapper<PresentationPriceRangeFilter, ProductFilter> {

    override fun map(origin: ProductFilter): PresentationPriceRangeFilter {
        // The tick count is computed once, so both thumb indices are measured against the same
        // count and the adapter is queried only once per mapping.
        val tickCount = ticksPriceRangeAdapter.getTickCount(origin)
        // The arguments are positional, so their order must match the constructor parameters of
        // PresentationPriceRangeFilter.
        return PresentationPriceRangeFilter(
            tickCount,
            thumbsPriceRangeAdapter.getLeftThumbIndex(origin, tickCount),
            thumbsPriceRangeAdapter.getRightThumbIndex(origin, tickCount),
            selectablePriceRangeAdapter.getMaxIndex(origin),
            selectablePriceRangeAdapter.getMinIndex(origin),
            selectedPriceRangeAdapter.getMinIndex(origin),
            selectedPriceRangeAdapter.getMaxIndex(origin)
        )
    }
}
