/*
 * Wraps the named single RefinementValue mapper in a SafeListMapper. Other definitions consume
 * this list-level mapper by name.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.models.NetworkRefinementValue
import com.obvador.app.platform.domain.product.models.RefinementValue
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RefinementValueMapperDefinition :
    Function2<Scope, ParametersHolder, SafeListMapper<RefinementValue, NetworkRefinementValue>> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SafeListMapper<RefinementValue, NetworkRefinementValue> {

        // This qualifier must match the name under which the single value mapper is registered.
        val qualifier = named("refinementValueMapperName")

        // The declared type tells Koin which generic binding to resolve, since the call itself has
        // no type argument.
        val single: Mapper<RefinementValue, NetworkRefinementValue> = scope.get(qualifier)

        return SafeListMapper(single)
    }
}
