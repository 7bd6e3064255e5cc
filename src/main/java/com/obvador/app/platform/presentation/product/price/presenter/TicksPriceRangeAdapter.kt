package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductFilter

/**
 * Adaptation interface for ticks price range adaptation.
 */
interface TicksPriceRangeAdapter {

    /**
     * Returns the number of ticks for [ProductFilter].
     * @returns an [Integer] that represents the tick count.
     */
    fun getTickCount(filter: ProductFilter): Int
}
