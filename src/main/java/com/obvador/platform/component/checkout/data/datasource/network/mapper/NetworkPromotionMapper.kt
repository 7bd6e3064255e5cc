package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.domain.model.Promotion

/**
 * Network implementation for [Mapper] that maps a [NetworkPromotion] object to [Promotion].
 *
 * @property customDataMapper the [Mapper] of the custom data content.
 */
class NetworkPromotionMapper(private val customDataMapper: Mapper<Any, Map<String, Any>>) : Mapper<Promotion, NetworkPromotion> {

    override fun map(origin: NetworkPromotion): Promotion {
        // Missing id, name and message become empty strings, so a promotion is still built. Custom
        // data is mapped only when present and otherwise left null.
        return Promotion(
            id = origin.id.orEmpty(),
            name = origin.name.orEmpty(),
            message = origin.message.orEmpty(),
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
