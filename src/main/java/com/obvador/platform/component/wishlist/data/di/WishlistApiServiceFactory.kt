/*
 * Supplies Koin with the WishlistService, built as a WishlistServiceImpl from two scope
 * dependencies.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistService
import com.obvador.platform.component.wishlist.data.datasource.network.apiservice.WishlistServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [WishlistService]
 */
internal object WishlistApiServiceFactory : (Scope, ParametersHolder) -> WishlistService {
    /**
     * Both arguments are resolved by type alone and passed by position, so each needed type must
     * have exactly one definition in the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WishlistService = WishlistServiceImpl(
        scope.get(),
        scope.get()
    )
}
