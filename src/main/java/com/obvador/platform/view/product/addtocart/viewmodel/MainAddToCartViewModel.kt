package com.obvador.platform.view.product.addtocart.viewmodel

import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.view.product.addtocart.model.AddToCartResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel that controls the api calls in addToCart
 */
interface MainAddToCartViewModel {

    /** Emits a result every time a [requestAddToCart] call fails. */
    val results: Flow<AddToCartResult>

    /** Set of identifiers for which a request is in flight. Every item is a basket identifier. */
    val pendingIds: StateFlow<Set<String>>

    /**
     * Gets the product detail and add it to the basket provided
     * @param[uniqueId] Unique identifier of the basket that the product will be added
     * @param[productDetailIds] Data to get the product detail
     * @param[addToCart] Called with the product detail once it has been retrieved.
     */
    fun requestAddToCart(
        uniqueId: String,
        productDetailIds: Reference,
        addToCart: (productDetail: ProductDetail) -> Unit
    )
}
