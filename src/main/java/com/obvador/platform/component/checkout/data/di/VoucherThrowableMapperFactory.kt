package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.di.getNetworkThrowableMapperName
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkThrowableToCheckoutFailureMapper
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * [VoucherThrowableMapperFactory] represents the koin factory used for creating [Mapper] of type
 * [Mapper<CheckoutError, Throwable>] for checkout failures. It maps from a general throwable to
 * `CheckoutError` type.
 */
class VoucherThrowableMapperFactory :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<CheckoutError, Throwable>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<CheckoutError, Throwable> {
        // Wraps the platform's general network throwable mapper. Its qualifier comes from
        // getNetworkThrowableMapperName() rather than a literal, so it follows whatever name that
        // function returns.
        return NetworkThrowableToCheckoutFailureMapper(scope.get(named(getNetworkThrowableMapperName())))
    }

    companion object {
        /**
         * [instance] represents the shared instance of the [VoucherThrowableMapperFactory].
         */
        val instance = VoucherThrowableMapperFactory()
    }
}
