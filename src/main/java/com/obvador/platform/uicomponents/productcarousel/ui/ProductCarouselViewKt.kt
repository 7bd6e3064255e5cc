/*
 * Gives property-style setters that forward to the carousel's setup methods; a null card list is
 * ignored.
 */
package com.obvador.platform.uicomponents.productcarousel.ui

import com.obvador.platform.uicomponents.productcard.model.ProductCard

fun ProductCarouselView.setTitle(title: String?) = setUpTitle(title)

fun ProductCarouselView.setProductCards(list: List<ProductCard>?) {
    list?.let { setUp(it) }
}
