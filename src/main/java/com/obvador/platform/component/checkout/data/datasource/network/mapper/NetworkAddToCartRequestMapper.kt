package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest

/**
 * Network implementation for [Mapper] that maps a [AddToCartRequest] object to [NetworkAddToCartRequest].
 *
 * @property customAnyToMapMapper the [Mapper] for the custom data prop.
 */
class NetworkAddToCartRequestMapper(private val customAnyToMapMapper: Mapper<Map<String, Any>, Any>) : Mapper<NetworkAddToCartRequest, AddToCartRequest> {

    /**
     * Maps a [AddToCartRequest] object to a [NetworkAddToCartRequest] object.
     *
     * @param origin the [AddToCartRequest] instance.
     * @return a [NetworkAddToCartRequest] instance.
     */
    override fun map(origin: AddToCartRequest): NetworkAddToCartRequest {
        // A null custom value stays null and skips customAnyToMapMapper, so the request carries no
        // custom data; only a present value is passed to the mapper. Variant id and quantity pass
        // unchanged.
        return NetworkAddToCartRequest(
            variantId = origin.variantId,
            quantity = origin.quantity,
            customData = origin.custom?.let { customAnyToMapMapper.map(it) }
        )
    }
}
