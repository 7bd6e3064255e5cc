/*
 * Builds a cart's domain total from the network total and discount: a regular price unless the
 * total's was value is positive, with the discount kept only when positive.
 */
package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.domain.models.Price.Amount.RegularPrice
import com.obvador.app.platform.domain.models.Price.Amount.SpecialPrice
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice

/**
 * Default implementation for [NetworkCartTotalMapper].
 *
 */
class DefaultCartTotalMapper : NetworkCartTotalMapper {

    override fun mapTotal(total: NetworkCartPrice?, discount: NetworkCartPrice?): Price.Amount {
        return when {
            // A null total or a was of 0 or below yields RegularPrice; for example now 20 and was
            // 0 give RegularPrice(20).
            total == null || total.was == null || total.was <= 0f -> {
                RegularPrice(total?.now ?: 0f)
            }
            else -> {
                when {
                    // For example now 15, was 20 and discount 0 give SpecialPrice(15, 20).
                    discount?.now == null || discount.now <= 0f -> {
                        SpecialPrice(total.now ?: 0f, total.was)
                    }
                    else -> SpecialPrice(total.now ?: 0f, total.was, discount.now)
                }
            }
        }
    }
}
