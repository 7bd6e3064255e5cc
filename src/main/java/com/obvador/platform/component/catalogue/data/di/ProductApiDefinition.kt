/*
 * Koin definition that creates the product API client from the Retrofit instance already bound in
 * the scope.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.product.apis.ProductApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ProductApiDefinition : Function2<Scope, ParametersHolder, ProductApi> {

    /**
     * Parameters are unused, and each call asks Retrofit for a new client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductApi =
        scope.get<Retrofit>().create(ProductApi::class.java)
}
