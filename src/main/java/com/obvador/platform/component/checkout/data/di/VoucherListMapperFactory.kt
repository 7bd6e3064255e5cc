/*
 * Lifts a single-voucher mapper to a list mapper: it resolves the Mapper<Voucher, NetworkVoucher>
 * registered under a name and wraps it in SafeListMapper. The ParametersHolder is unused, and the
 * companion instance is what a module definition receives.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkVoucher
import com.obvador.platform.component.checkout.domain.model.Voucher
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * [VoucherListMapperFactory] represents the koin factory used for creating [Mapper] of type
 * [Mapper<List<Voucher>, List<NetworkVoucher>].
 */
class VoucherListMapperFactory :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, Mapper<List<Voucher>, List<NetworkVoucher>>> {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): Mapper<List<Voucher>, List<NetworkVoucher>> {
        // The explicit type argument makes Koin match on both type and qualifier, so the item
        // mapper has to be declared with this exact generic type and name.
        val networkToDomainVoucherMapper =
            scope.get<Mapper<Voucher, NetworkVoucher>>(named("NetworkToDomainVoucherMapperName"))
        return SafeListMapper(networkToDomainVoucherMapper)
    }

    companion object {
        /**
         * [instance] represents the shared instance of the [VoucherListMapperFactory].
         */
        val instance = VoucherListMapperFactory()
    }
}
