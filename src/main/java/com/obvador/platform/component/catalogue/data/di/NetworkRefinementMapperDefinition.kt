/*
 * Assembles the mapper between Refinement and NetworkRefinement. It resolves two named
 * dependencies from the Koin scope and passes them to NetworkRefinementMapper. Both qualifier
 * strings must match the names under which those dependencies are registered, or resolution fails.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.data.network.mapper.NetworkRefinementMapper
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import java.io.Serializable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

public object NetworkRefinementMapperDefinition :
    Function2<Scope, ParametersHolder, Mapper<Refinement, NetworkRefinement>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<Refinement, NetworkRefinement> {

        // The value list mapper is found by name alone, so the refinement mapper reuses whatever
        // SafeListMapper is bound under this qualifier.
        val valueMapperListQualifier = named(
            "refinementValueMapperListName"
        )
        val singleValueMapper = scope.get<SafeListMapper<RefinementValue, NetworkRefinementValue>>(
            valueMapperListQualifier
        )

        // The second named lookup supplies the custom mapper typed on nullable Serializable. Its
        // generic type must match the registered binding.
        val customMapperQualifier = named(
            "customNetworkToDomainRefinementMapperName"
        )
        val customMapper = scope.get<CustomMapper<Serializable?, NetworkRefinement>>(customMapperQualifier)

        // Arguments follow the constructor order: the list value mapper first, then the custom
        // mapper.
        return NetworkRefinementMapper(singleValueMapper, customMapper)
    }
}
