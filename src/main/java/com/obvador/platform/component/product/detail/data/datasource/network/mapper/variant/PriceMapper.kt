package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkPrice

/**
 * Used to map a [Price.Amount] of a [ProductDetailVariant]
 */
interface PriceMapper {

    /**
     * Accepts null so a missing map lookup can be passed straight in, and must still return a
     * price.
     */
    fun mapPrice(networkPrice: NetworkPrice?): Price.Amount
}
