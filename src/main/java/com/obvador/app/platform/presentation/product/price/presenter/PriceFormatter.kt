/*
 * Turns a product price into display text using a currency pattern and a special wrapping pattern.
 */
package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductPrice

interface PriceFormatter {

    fun format(productPrice: ProductPrice, priceWithCurrencyFormat: String, specialPriceFormat: String): String
}
