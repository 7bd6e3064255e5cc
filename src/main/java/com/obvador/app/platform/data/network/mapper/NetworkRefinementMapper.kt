/*
 * Converts a network refinement into the domain Refinement. Its values list goes through the
 * injected list mapper, and additionalData comes from customMapper applied to the whole network
 * refinement.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper

import java.io.Serializable

import javax.inject.Inject

class NetworkRefinementMapper @Inject constructor(
    private val networkRefinementValueMapper: SafeListMapper<RefinementValue, NetworkRefinementValue>,
    private val customMapper: CustomMapper<Serializable?, NetworkRefinement>
) : Mapper<Refinement, NetworkRefinement> {

    /**
     * id and label are copied as received. values and additionalData depend entirely on the two
     * injected mappers, so changing their bindings changes this output.
     */
    override fun map(origin: NetworkRefinement): Refinement {
        return Refinement.create(
            id = origin.id,
            label = origin.label,
            values = networkRefinementValueMapper.map(origin.values),
            additionalData = customMapper.map(origin)
        )
    }
}
