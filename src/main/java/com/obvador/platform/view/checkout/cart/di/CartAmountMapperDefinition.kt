package com.obvador.platform.view.checkout.cart.di

import com.obvador.platform.view.checkout.cart.mapper.VoucherMapper
import com.obvador.platform.view.checkout.cart.mapper.VoucherMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This supplies a VoucherMapper, the type PlatformCartViewModelDefinition resolves, and takes nothing from
 * the scope or the parameters.
 */
internal object CartAmountMapperDefinition : (Scope, ParametersHolder) -> VoucherMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherMapper = VoucherMapperImpl()
}
