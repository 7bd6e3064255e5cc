/*
 * Koin definition that gets the shared Retrofit instance from the calling scope and builds the
 * category API client from it, so a Retrofit binding must already exist.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.category.apis.CategoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CategoryApiDefinition : Function2<Scope, ParametersHolder, CategoryApi> {

    /**
     * Parameters are ignored, and every call creates a new client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryApi =
        scope.get<Retrofit>().create(CategoryApi::class.java)
}
