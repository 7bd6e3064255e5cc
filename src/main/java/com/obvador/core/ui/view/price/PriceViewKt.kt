@file:JvmName("PriceViewKt")

package com.obvador.core.ui.view.price

import com.obvador.app.platform.domain.models.Price

/**
 * Sets up the price view with the given price when there is one.
 */
fun PriceView.setUpPricing(price: Price?) {
    // A null price leaves the current pricing shown, and nothing is cleared.
    price?.let { setUp(it) }
}
