/*
 * Assembles the mapper that turns one NetworkVoucher into a domain Voucher, pulling its two helper
 * mappers from the Koin scope by name. Each invoke builds a new NetworkVoucherToDomainMapper, and
 * the companion instance is the function handed to a module definition.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkVoucherToDomainMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkVoucher
import com.obvador.platform.component.checkout.domain.model.Voucher
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * [CartVoucherMapperFactory] represents the koin factory used for creating [Mapper] of type
 * [Mapper<Voucher, NetworkVoucher>].
 */
class CartVoucherMapperFactory : Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<Voucher, NetworkVoucher>> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Mapper<Voucher, NetworkVoucher> {
        // The arguments are positional, so the promotion-list mapper must stay first and the
        // custom-map mapper second; Koin infers each requested type from the constructor
        // parameters.
        return NetworkVoucherToDomainMapper(
            scope.get(named("ListNetworkToDomainPromotionMapperName")),
            scope.get(named("VoucherCustomMapToAnyMapperName"))
        )
    }

    companion object {
        /**
         * [instance] represents the shared instance of the [CartVoucherMapperFactory].
         */
        val instance = CartVoucherMapperFactory()
    }
}
