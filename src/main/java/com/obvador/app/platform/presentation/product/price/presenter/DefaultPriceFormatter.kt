/*
 * Renders a regular product price. A price range is shown as its text; otherwise the amount is
 * filled into the currency pattern. Either result is wrapped in the special pattern when a special
 * price is shown.
 */
package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductPrice
import javax.inject.Inject

class DefaultPriceFormatter @Inject constructor() : PriceFormatter {

    override fun format(productPrice: ProductPrice, priceWithCurrencyFormat: String, specialPriceFormat: String): String =
        if (productPrice.hasPriceRange()) {
            formatWithoutCurrency(productPrice, specialPriceFormat)
        } else {
            formatWithCurrency(productPrice, priceWithCurrencyFormat, specialPriceFormat)
        }

    private fun formatWithCurrency(productPrice: ProductPrice, priceWithCurrencyFormat: String, specialPriceFormat: String): String {
        var result = String.format(priceWithCurrencyFormat, productPrice.price)
        if (productPrice.isSpecialPriceShown()) {
            result = String.format(specialPriceFormat, result)
        }
        return result
    }

    private fun formatWithoutCurrency(productPrice: ProductPrice, specialPriceFormat: String): String =
        if (productPrice.isSpecialPriceShown()) {
            String.format(specialPriceFormat, productPrice.priceRange)
        } else {
            productPrice.priceRange
        }
}
