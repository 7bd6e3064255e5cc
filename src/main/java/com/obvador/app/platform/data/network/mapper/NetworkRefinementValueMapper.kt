/*
 * Converts a single network refinement value into the domain RefinementValue. It copies id and
 * label and fills additionalData from customMapper.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper

import java.io.Serializable

import javax.inject.Inject

class NetworkRefinementValueMapper @Inject constructor(
    private val customMapper: CustomMapper<Serializable?, NetworkRefinementValue>
) : Mapper<RefinementValue, NetworkRefinementValue> {

    /**
     * customMapper gets the whole origin, so network fields not copied here can still reach
     * additionalData.
     */
    override fun map(origin: NetworkRefinementValue): RefinementValue {
        return RefinementValue.create(
            id = origin.id,
            label = origin.label,
            additionalData = customMapper.map(origin)
        )
    }
}
