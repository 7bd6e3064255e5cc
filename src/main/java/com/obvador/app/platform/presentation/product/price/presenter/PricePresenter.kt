/*
 * Turns a product price into its display string.
 */
package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductPrice

interface PricePresenter {

    fun present(productPrice: ProductPrice): String
}
