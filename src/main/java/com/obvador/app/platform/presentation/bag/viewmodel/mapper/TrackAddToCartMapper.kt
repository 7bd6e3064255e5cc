/*
 * Contract for building the add-to-cart analytics event from the selected size index, the screen
 * name, the cart request and the product.
 */
package com.obvador.app.platform.presentation.bag.viewmodel.mapper

import com.obvador.app.platform.domain.analytics.v1.bag.model.TrackAddToCart
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest

interface TrackAddToCartMapper {

    fun mapToBagEvent(
        selectedProductSizeIndex: Int,
        screenName: String,
        addToCartRequest: AddToCartRequest,
        product: Product
    ): TrackAddToCart
}
