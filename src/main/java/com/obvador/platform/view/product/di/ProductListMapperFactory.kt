/*
 * Koin definition function that supplies the listing query mapper as a new PoqListingQueryMapper
 * with no dependencies, ignoring the scope and the parameters.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.mapper.ListingQueryMapper
import com.obvador.platform.view.product.list.mapper.PoqListingQueryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that injects the [ListingQueryMapper].
 */
internal object ProductListMapperFactory : Function2<Scope, ParametersHolder, ListingQueryMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ListingQueryMapper {
        // Consumers receive it through the ListingQueryMapper interface, as
        // ProductListViewModelFactory does.
        return PoqListingQueryMapper()
    }
}
