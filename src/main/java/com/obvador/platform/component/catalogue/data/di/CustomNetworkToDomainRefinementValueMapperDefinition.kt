/*
 * Provides the custom mapper from a nullable Serializable to NetworkRefinementValue by returning a
 * NullSerializableMapper, and needs nothing from the scope or the parameters.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.Serializable

internal object CustomNetworkToDomainRefinementValueMapperDefinition :
    Function2<Scope, ParametersHolder, CustomMapper<Serializable?, NetworkRefinementValue>> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CustomMapper<Serializable?, NetworkRefinementValue> {
        // A new instance is created on every call, so whether callers share one depends on whether
        // Koin registers this definition as single or factory.
        return NullSerializableMapper()
    }
}
