package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.selection.data.datasource.network.mapper.NetworkFormListsMapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkListingMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.domain.model.Listing
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The definition for [NetworkToDomainListingMapper].
 */
internal object ProductListNetworkMapperDefinition {

    /**
     * The body of factory.
     */
    val instance: Scope.(ParametersHolder) -> Mapper<Listing, NetworkListing> = {
        NetworkListingMapper(
            get(qualifier = named(reviewMapperName)),
            get(qualifier = named(listStringToStringMapperName)),
            get(qualifier = named(NetworkFormListsMapper::class.java.name)),
            get(qualifier = named(listVariantGroupMapperName)),
            get(qualifier = named(productListMapperName)),
            get(qualifier = named("productListingCustomMapToAnyMapperName"))
        )
    }
}
