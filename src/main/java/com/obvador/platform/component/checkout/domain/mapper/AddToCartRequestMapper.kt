/*
 * Turns a bare variant id string into an add-to-cart request for exactly one unit, carrying no
 * custom data.
 */
package com.obvador.platform.component.checkout.domain.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest

class AddToCartRequestMapper : Mapper<AddToCartRequest, String> {

    override fun map(origin: String): AddToCartRequest {
        return AddToCartRequest(
            variantId = origin,
            quantity = 1,
            custom = null,
        )
    }
}
