/*
 * Builds the add-to-cart analytics event for the product size at the given index.
 */
package com.obvador.app.platform.presentation.bag.viewmodel.mapper

import com.obvador.app.platform.domain.analytics.v1.bag.model.TrackAddToCart
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest

class TrackAddToCartMapperImpl : TrackAddToCartMapper {

    override fun mapToBagEvent(
        selectedProductSizeIndex: Int,
        screenName: String,
        addToCartRequest: AddToCartRequest,
        product: Product
    ) = product.getProductSize(selectedProductSizeIndex).run {
        // Inside run, id and sku belong to the selected size, not the product, while quantity
        // comes from the request.
        TrackAddToCart(
            id.toString(),
            sku,
            addToCartRequest.quantity,
            screenName,
            product
        )
    }
}
