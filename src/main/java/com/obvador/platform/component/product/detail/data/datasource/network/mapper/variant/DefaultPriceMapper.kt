/*
 * Converts a nullable network price into a domain amount, and a null price object yields
 * RegularPrice(0f).
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper.variant

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkPrice

/**
 * Used to map a price of a [ProductDetailVariant]
 */
class DefaultPriceMapper : PriceMapper {

    override fun mapPrice(networkPrice: NetworkPrice?): Price.Amount = networkPrice?.run {
        val priceWas: Float? = was
        val priceNow: Float = now ?: 0f

        // Only a present previous price selects SpecialPrice: now = 8f, was = 10f gives
        // SpecialPrice(8f, 10f), while was = null gives RegularPrice(8f).
        if (priceWas == null) {
            Price.Amount.RegularPrice(priceNow)
        } else {
            Price.Amount.SpecialPrice(priceNow, priceWas)
        }
    } ?: Price.Amount.RegularPrice(0f)
}
