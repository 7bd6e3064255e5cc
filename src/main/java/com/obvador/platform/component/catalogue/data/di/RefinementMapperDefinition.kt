/*
 * Wraps the single Refinement mapper, found by name, in a SafeListMapper so that consumers get a
 * list-level mapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RefinementMapperDefinition : Function2<Scope, ParametersHolder, SafeListMapper<Refinement, NetworkRefinement>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SafeListMapper<Refinement, NetworkRefinement> {

        // The element mapper is located by this name. The explicit type on singleMapper fixes the
        // generic type Koin resolves.
        val qualifier = named("refinementMapperName")

        val singleMapper: Mapper<Refinement, NetworkRefinement> = scope.get(qualifier)

        // A new list wrapper is built on each call around the resolved element mapper.
        return SafeListMapper(singleMapper)
    }
}
