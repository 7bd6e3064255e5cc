/*
 * Maps a network price to a domain amount: a special price whenever a was value exists, otherwise
 * a regular one, with a missing now read as 0.
 */
package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.domain.models.Price.Amount.RegularPrice
import com.obvador.app.platform.domain.models.Price.Amount.SpecialPrice
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice

/**
 * Default implementation for [ListMapper2] mapping the price to domain.
 *
 */
class NetworkCartPriceMapper : ListMapper2<Price.Amount, NetworkCartPrice?> {

    override fun map(origin: NetworkCartPrice?): Price.Amount {
        return when {
            // A null origin gives RegularPrice(0); a was of 0 still gives SpecialPrice.
            origin?.was == null -> RegularPrice(origin?.now ?: 0f)
            else -> SpecialPrice(origin.now ?: 0f, origin.was)
        }
    }
}
