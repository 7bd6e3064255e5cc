/*
 * Koin factory function for a list mapper from search prediction values to search items. It looks
 * up the single-value mapper by qualifier and wraps it in a new SafeListMapper on every call.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.models.NetworkSearchPredictionValue
import com.obvador.app.platform.domain.product.search.models.SearchItem
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkSearchPredictionValueListMapperFactory : (Scope, ParametersHolder)
-> ListMapper2<List<SearchItem>, List<NetworkSearchPredictionValue>> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ListMapper2<List<SearchItem>, List<NetworkSearchPredictionValue>> {

        // This qualifier differs from the one used for categories, so each list mapper gets its
        // own element mapper. It must match that mapper's registered name exactly, or resolution
        // fails.
        val mapper: Mapper<SearchItem, NetworkSearchPredictionValue> = scope.get(named("networkSearchPredictionV1ToSearchItemMapperName"))

        // A new wrapper is built on every call, while the element mapper's lifetime follows its
        // own definition.
        return SafeListMapper(mapper)
    }
}
