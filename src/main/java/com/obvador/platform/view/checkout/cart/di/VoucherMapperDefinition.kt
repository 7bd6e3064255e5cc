/*
 * Supplies a CartVoucherListMapper as the Mapper from List<CartEntry> to List<Voucher>, passing it
 * one collaborator found by string qualifier.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.mapper.CartVoucherListMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VoucherMapperDefinition : (Scope, ParametersHolder) -> Mapper<List<CartEntry>, List<Voucher>> {
    /**
     * The qualifier must match its registered name exactly, or Koin fails when this factory runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<List<CartEntry>, List<Voucher>> =
        CartVoucherListMapper(scope.get(qualifier = named("domainToUiAppliedVoucherItemName")))
}
