/*
 * Supplies price patterns: amount patterns filled with a currency, with or without decimals, and
 * the three special wrapping patterns.
 */
package com.obvador.app.platform.presentation.product.price.formats

interface PriceFormat {

    fun formatPrice(currency: String): String

    fun formatPriceWithoutDecimals(currency: String): String

    fun getSpecialNormalPriceFormat(): String

    fun getSpecialSpecialPriceFormat(): String

    fun getSpecialClearancePriceFormat(): String
}
