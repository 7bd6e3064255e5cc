/*
 * Supplies a Koin factory that ignores its scope and parameters and returns a new
 * WishlistPagingRepositoryImpl, exposed only through the WishlistPagingApiService type it
 * implements.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistPagingApiService
import com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice.WishlistPagingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WishlistItemIdsApiServiceFactory :
    (Scope, ParametersHolder) -> WishlistPagingApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WishlistPagingApiService {
        return WishlistPagingRepositoryImpl()
    }
}
