/*
 * Creates the SearchApi by having the scope's Retrofit instance generate an implementation of that
 * interface. Base URL, client and converters are therefore whatever that Retrofit was configured
 * with.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.search.apis.SearchApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SearchApiDefinition : Function2<Scope, ParametersHolder, SearchApi> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchApi {
        return scope.get<Retrofit>().create(SearchApi::class.java)
    }
}
