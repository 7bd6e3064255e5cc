/*
 * Koin factory function returning a new SearchPredictionCategoryMapper each time it is invoked. It
 * takes no dependencies from the scope and ignores the parameters it receives.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionCategory
import com.obvador.app.platform.data.network.mapper.SearchPredictionCategoryMapper
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkSearchPredictionCategoryMapperFactory : (Scope, ParametersHolder)
-> Mapper<SearchItem, NetworkSearchPredictionCategory> {

    /**
     * Having no dependencies, this definition can be resolved before or after any other catalogue
     * registration.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<SearchItem, NetworkSearchPredictionCategory> = SearchPredictionCategoryMapper()
}
