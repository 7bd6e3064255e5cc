/*
 * Supplies the voucher line view holder factory. Each call returns a new
 * DefaultVoucherLineViewHolderFactory and uses nothing from the scope or parameters.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.adapter.factory.DefaultVoucherLineViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherLineViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * cartModule resolves this through factory, so no instance is shared.
 */
internal object CartFactoryDefinition : Function2<Scope, ParametersHolder, VoucherLineViewHolderFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherLineViewHolderFactory =
        DefaultVoucherLineViewHolderFactory()
}
