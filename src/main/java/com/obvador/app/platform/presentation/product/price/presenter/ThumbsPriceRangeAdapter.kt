package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductFilter

/**
 * Adaptation interface for thumbs price range adaptation.
 */
interface ThumbsPriceRangeAdapter {

    /**
     * Returns the index of the left thumb for [ProductFilter] and the given tick count.
     * @returns an [Integer] that represents the left thumb index.
     */
    fun getLeftThumbIndex(filter: ProductFilter, tickCount: Int): Int

    /**
     * Returns the index of the right thumb for [ProductFilter] and the given tick count.
     * @returns an [Integer] that represents the right thumb index.
     */
    fun getRightThumbIndex(filter: ProductFilter, tickCount: Int): Int
}
