@file:JvmName("ProductCardViewKt")

package com.obvador.platform.uicomponents.productcard.ui

import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * Set up a product card if it is different from null
 *
 * @param productCard The product card to bind
 */
public fun ProductCardView.setUpIfNotNull(productCard: ProductCard?) {
    // A null card leaves whatever was bound before unchanged.
    productCard?.let {
        setUp(it)
    }
}
