/*
 * Renders a special price inside the given special pattern. It uses the special range text when
 * there is one, or else the special amount filled into the currency pattern.
 */
package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductPrice
import javax.inject.Inject

class DefaultSpecialPriceFormatter @Inject constructor() : SpecialPriceFormatter {

    override fun format(productPrice: ProductPrice, priceWithCurrencyFormat: String, specialPriceFormat: String): String =
        if (productPrice.hasSpecialPriceRange()) {
            val priceRange = productPrice.specialPriceRange
            String.format(specialPriceFormat, priceRange)
        } else {
            // This takes two steps: the amount fills the currency pattern, then that text fills
            // the special pattern.
            val defaultPrice = String.format(priceWithCurrencyFormat, productPrice.specialPrice)
            String.format(specialPriceFormat, defaultPrice)
        }
}
