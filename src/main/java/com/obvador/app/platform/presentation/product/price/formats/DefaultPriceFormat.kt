/*
 * Holds configured pattern strings. It fills the outer currency pattern with a currency code and
 * an amount pattern, which gives a second pattern for later formatting. The three special patterns
 * are handed back unchanged.
 */
package com.obvador.app.platform.presentation.product.price.formats

class DefaultPriceFormat(
    private val priceWithCurrencyFormat: String,
    private val priceFormat: String,
    private val priceFormatWithoutDecimals: String,
    private val specialNormalPriceFormat: String,
    private val specialSpecialPriceFormat: String,
    private val specialClearancePriceFormat: String
) : PriceFormat {

    override fun formatPriceWithoutDecimals(currency: String): String {
        return String.format(priceWithCurrencyFormat, currency, priceFormatWithoutDecimals)
    }

    override fun formatPrice(currency: String): String {
        // The currency fills the first placeholder and the amount pattern fills the second, so the
        // result still holds the amount placeholder.
        return String.format(priceWithCurrencyFormat, currency, priceFormat)
    }

    override fun getSpecialNormalPriceFormat(): String {
        return specialNormalPriceFormat
    }

    override fun getSpecialSpecialPriceFormat(): String {
        return specialSpecialPriceFormat
    }

    override fun getSpecialClearancePriceFormat(): String {
        return specialClearancePriceFormat
    }
}
