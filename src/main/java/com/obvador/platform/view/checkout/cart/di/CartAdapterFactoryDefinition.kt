/*
 * Builds the cart's wishlist view holder factory. Each call returns a new
 * DefaultVoucherTotalWishlistViewHolderFactory and ignores both the scope and the parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.adapter.factory.DefaultVoucherTotalWishlistViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherWishlistViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * cartModule binds this with factory, so every lookup runs invoke again.
 */
internal object CartAdapterFactoryDefinition : Function2<Scope, ParametersHolder, VoucherWishlistViewHolderFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherWishlistViewHolderFactory =
        DefaultVoucherTotalWishlistViewHolderFactory()
}
