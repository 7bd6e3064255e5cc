package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListNetworkService
import com.obvador.platform.component.product.list.data.datasource.network.apiservice.ProductListPagingApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [ProductListPagingApiService].
 */
internal object ProductListApiServiceDefinition {

    /**
     * The body of factory.
     */
    val instance: Scope.(ParametersHolder) -> ProductListPagingApiService = {
        ProductListNetworkService(
            get(),
            get(),
            get(),
        )
    }

}
