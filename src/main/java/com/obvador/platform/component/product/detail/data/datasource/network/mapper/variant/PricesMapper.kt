/*
 * Maps the network price under each key to a domain amount through the injected PriceMapper, and a
 * null input gives an empty map.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkPrice

/**
 * Used to map a list of prices of a [ProductDetailVariant]
 */
class PricesMapper(
    private val networkToDomainProductDetailPriceMapper: PriceMapper
) : ListMapper2<Map<String, Price.Amount>, Map<String, NetworkPrice>?> {

    override fun map(origin: Map<String, NetworkPrice>?): Map<String, Price.Amount> = hashMapOf<String, Price.Amount>().apply {
        // Each input entry yields one output entry under the same key, written into a new HashMap.
        origin?.forEach { (currencyCode, networkPrice) ->
            put(currencyCode, networkToDomainProductDetailPriceMapper.mapPrice(networkPrice))
        }
    }
}
