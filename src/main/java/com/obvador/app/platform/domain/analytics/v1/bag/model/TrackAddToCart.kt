/*
 * Carries the values for one add-to-bag event; BagAnalytics uses productSizeID as the label and
 * the rest as parameters and product.
 */
package com.obvador.app.platform.domain.analytics.v1.bag.model

import com.obvador.app.platform.domain.product.models.Product

data class TrackAddToCart(
    val productSizeID: String,
    val sku: String,
    val quantity: Int,
    val screenName: String,
    val product: Product)
