package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductFilter

/**
 * Adaptation interface for selectable price range adaptation.
 */
interface SelectablePriceRangeAdapter {

    /**
     * Returns the selectable minimal price from [ProductFilter].
     * @returns an [Integer] that represents minimal price.
     */
    fun getMinIndex(filter: ProductFilter): Int

    /**
     * Returns the selectable maximal price from [ProductFilter].
     * @returns an [Integer] that represents selectable maximal price.
     */
    fun getMaxIndex(filter: ProductFilter): Int
}
