/*
 * Koin factory function that creates the Retrofit implementation of ReviewApi using the Retrofit
 * instance found in the scope.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.api.reviews.apis.ReviewApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReviewApiFactory : (Scope, ParametersHolder) -> ReviewApi {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReviewApi {
        // Retrofit.create builds a new proxy on each call and rejects the interface if its
        // declarations are invalid.
        return scope.get<Retrofit>().create(ReviewApi::class.java)
    }
}
