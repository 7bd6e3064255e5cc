/*
 * Assembles the FilterMapper as a NetworkFilterMapper from two named mappers held in the Koin
 * scope: a refinement list mapper and a custom network-to-domain refinement mapper.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.mapper.FilterMapper
import com.obvador.app.platform.data.network.mapper.NetworkFilterMapper
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FilterMapperDefinition : Function2<Scope, ParametersHolder, FilterMapper> {

    /**
     * Each qualifier string must match exactly the name the mapper was registered under, or the
     * lookup fails when this definition runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FilterMapper {
        // Lookups by class; the mapper type arguments come from the constructor
        return NetworkFilterMapper(
            scope.get(
                SafeListMapper::class,
                named("refinementMapperListName"),
            ),
            scope.get(
                CustomMapper::class,
                named("customNetworkToDomainRefinementMapperName"),
            ),
        )
    }
}
