/*
 * Koin factory function for a list mapper from search prediction categories to search items. It
 * resolves a single-item mapper by qualifier from the scope and wraps it in a new SafeListMapper
 * on every call.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionCategory
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkSearchPredictionCategoryListMapperFactory : (Scope, ParametersHolder)
-> ListMapper2<List<SearchItem>, List<NetworkSearchPredictionCategory>> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ListMapper2<List<SearchItem>, List<NetworkSearchPredictionCategory>> {

        // The qualifier string must match the registration of the single-item category prediction
        // mapper exactly. Because of type erasure, a registration with the wrong generic arguments
        // would still be returned here.
        val mapper: Mapper<SearchItem, NetworkSearchPredictionCategory> = scope.get(named("networkSearchPredictionToSearchItemMapperName"))

        // The element mapper is shared by reference; SafeListMapper only adds list handling around
        // it.
        return SafeListMapper(mapper)
    }
}
