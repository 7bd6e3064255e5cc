package com.obvador.platform.view.product.addtocart.viewmodel

import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.addtocart.model.AddToCartStatus
import kotlinx.coroutines.flow.Flow

/** ViewModel for the addToCart use case. */
interface AddToCartViewModel {

    /** Status of the basket button. */
    val state: Flow<AddToCartStatus>

    /**
     * Adds a product to a basket identified by [uniqueId].
     * @param[uniqueId] Unique identifier of the basket that the product will be added.
     * @param[productDetailIds] Data to get the product detail.
     */
    fun addToCart(uniqueId: String, productDetailIds: Reference)

    /**
     * Removes a product from the basket identified by [uniqueId].
     * @param[uniqueId] Unique identifier of the basket.
     */
    fun removeFromCart(uniqueId: String)
}
