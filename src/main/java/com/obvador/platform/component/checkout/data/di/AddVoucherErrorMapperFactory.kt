/*
 * Builds, for Koin, the result wrapper used by add-voucher calls: it looks up a
 * Throwable-to-CheckoutError mapper by name in the current scope and wraps it in
 * DefaultPoqResultWrapper. The companion instance is the function a module definition receives,
 * and the ParametersHolder is never read.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * [AddVoucherErrorMapperFactory] represents the koin factory used for creating
 * [PoqResultWrapper] of type [PoqResultWrapper<CheckoutError>].
 */
class AddVoucherErrorMapperFactory :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, PoqResultWrapper<CheckoutError>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): PoqResultWrapper<CheckoutError> {
        // The qualifier must match the name under which that mapper is declared, or Koin fails
        // this lookup and no wrapper is built.
        val throwableToCheckoutFailureMapper =
            scope.get<Mapper<CheckoutError, Throwable>>(named("NetworkThrowableToAddVoucherToCartErrorMapperName"))

        return DefaultPoqResultWrapper(throwableToCheckoutFailureMapper)
    }

    companion object {
        /**
         * [instance] represents the shared instance of the [AddVoucherErrorMapperFactory].
         */
        val instance = AddVoucherErrorMapperFactory()
    }
}
