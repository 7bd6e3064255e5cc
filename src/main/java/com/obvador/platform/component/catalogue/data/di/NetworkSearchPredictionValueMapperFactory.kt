/*
 * Koin factory function returning a new SearchPredictionNetworkMapper for prediction values on
 * every call. It reads nothing from the scope and ignores the parameters.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionValue
import com.obvador.app.platform.data.network.mapper.SearchPredictionNetworkMapper
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkSearchPredictionValueMapperFactory : (Scope, ParametersHolder)
-> Mapper<SearchItem, NetworkSearchPredictionValue> {

    /**
     * This is the element mapper that the value list mapper resolves by qualifier.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<SearchItem, NetworkSearchPredictionValue> = SearchPredictionNetworkMapper()
}
