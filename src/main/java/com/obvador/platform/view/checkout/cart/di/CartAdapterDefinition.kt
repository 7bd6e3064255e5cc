/*
 * Koin definition, usable wherever a Function2 of scope and parameters is expected, that supplies
 * the voucher item view holder factory.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.adapter.factory.DefaultVoucherItemViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherItemViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartAdapterDefinition : Function2<Scope, ParametersHolder, VoucherItemViewHolderFactory> {
    /**
     * Ignores both arguments and builds a new instance on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherItemViewHolderFactory =
        DefaultVoucherItemViewHolderFactory()
}
