package com.obvador.app.platform.presentation.product.size.facade

/**
 * The size selector's settings: whether a size's stock is counted against [stockLimit], and whether a size shows
 * its price.
 */
class SizeSettingsFacade(
    private val stockLimited: Boolean,
    private val priceWithSize: Boolean,
    private val stockLimit: Int
) {

    fun isStockLimited(): Boolean = stockLimited

    fun getStockLimit(): Int = stockLimit

    fun showPriceWithSize(): Boolean = priceWithSize
}
