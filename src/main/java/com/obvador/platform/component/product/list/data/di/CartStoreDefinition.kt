/*
 * Produces a list-level mapper between Listing and NetworkListing by resolving the single-item
 * listing mapper from Koin and wrapping it in SafeListMapper. ProductListRepositoryDefinition also
 * resolves a mapper under the listingMapperName qualifier, so both use the same registration.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [SafeListMapper] over the [Mapper] between [Listing] and [NetworkListing].
 *
 */
internal object CartStoreDefinition : Function2<Scope, ParametersHolder, SafeListMapper<Listing, NetworkListing>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SafeListMapper<Listing, NetworkListing> {
        // The qualifier, not the generic arguments, separates this Mapper from the others in the
        // graph, because Koin matches the erased class plus the qualifier.
        val listingMapper =
            scope.get<Mapper<Listing, NetworkListing>>(
                qualifier = named(listingMapperName),
                parameters = null,
            )
        return SafeListMapper(listingMapper)
    }
}
