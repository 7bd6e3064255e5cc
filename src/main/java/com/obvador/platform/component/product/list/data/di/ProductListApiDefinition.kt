package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.api.ProductListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition for the [ProductListApi].
 */
internal object ProductListApiDefinition {

    /**
     * The body of single.
     */
    val instance: Scope.(ParametersHolder) -> ProductListApi = {
        get<Retrofit>().create(ProductListApi::class.java)
    }

}
