/*
 * Turns an optional network price into a domain amount: a special price when a was value exists,
 * and a regular price otherwise.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkPrice

class NetworkPriceToDomainPriceMapper() : Mapper<Price.Amount, NetworkPrice?> {
    override fun map(origin: NetworkPrice?): Price.Amount {
      val was = origin?.was
      val now = origin?.now
        // A null origin or a missing now becomes 0f. For example, now 40 with was 50 gives
        // SpecialPrice(40, 50), now 40 with was null gives RegularPrice(40), and was 50 with no
        // now gives SpecialPrice(0, 50).
        return if (was == null) {
            Price.Amount.RegularPrice(now ?: 0f)
        } else {
            Price.Amount.SpecialPrice(now ?: 0f, was)
        }
    }
}
