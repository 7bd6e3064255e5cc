/*
 * Supplies AssetsApi to Koin by asking a Retrofit instance from the same scope to create an
 * implementation of that interface, so Retrofit must already be resolvable there.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.assets.apis.AssetsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin [BeanDefinition] for [AssetsApi].
 *
 */
internal object AssetsApiDefinition : Function2<Scope, ParametersHolder, AssetsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssetsApi = scope.get<Retrofit>().create(
        AssetsApi::class.java
    )
}
