/*
 * Builds the single refinement value mapper. It resolves the value mapper's custom mapper from the
 * Koin scope under a fixed name and wraps it in NetworkRefinementValueMapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.data.network.mapper.NetworkRefinementValueMapper
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

public object NetworkRefinementValueMapperDefinition :
    Function2<Scope, ParametersHolder, Mapper<RefinementValue, NetworkRefinementValue>> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Mapper<RefinementValue, NetworkRefinementValue> {

        // This string must equal the name used where the custom value mapper is registered, or the
        // lookup throws at resolution.
        val qualifier = named(
            "customNetworkToDomainRefinementValueMapperName"
        )
        val customMapper =
            scope.get<CustomMapper<Serializable?, NetworkRefinementValue>>(qualifier)

        // The resolved custom mapper is the only constructor argument, and a new wrapper is
        // created on each call.
        return NetworkRefinementValueMapper(customMapper)
    }
}
