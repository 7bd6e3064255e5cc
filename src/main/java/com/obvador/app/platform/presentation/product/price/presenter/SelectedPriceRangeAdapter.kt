package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductFilter

/**
 * Adaptation interface for selected price range adaptation.
 */
interface SelectedPriceRangeAdapter {

    /**
     * Returns the selected minimal price from [ProductFilter].
     * @returns an [Integer] that represents selected minimal price.
     */
    fun getMinIndex(filter: ProductFilter): Int

    /**
     * Returns the selected maximal price from [ProductFilter].
     * @returns an [Integer] that represents selected maximal price.
     */
    fun getMaxIndex(filter: ProductFilter): Int
}
