/*
 * Provides the Mapper from CartEntry.AppliedVoucher to Voucher as a CartVoucherMapper built with
 * no arguments.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.mapper.CartVoucherMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartItemMapperDefinition : (Scope, ParametersHolder) -> Mapper<CartEntry.AppliedVoucher, Voucher> {
    /**
     * Neither the scope nor the parameters are read, so each invocation yields a new
     * CartVoucherMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<CartEntry.AppliedVoucher, Voucher> =
        CartVoucherMapper()
}
