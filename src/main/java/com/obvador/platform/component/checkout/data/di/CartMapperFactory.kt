/*
 * Assembles a NetworkCartMapper from five dependencies taken from the Koin scope, so a cart mapper
 * is available whenever all of them are registered.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.domain.model.Cart
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartMapperFactory : (Scope, ParametersHolder) -> Mapper<Cart, NetworkCart> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<Cart, NetworkCart> {
        // The item list mapper uses the shared list qualifier, and the second argument resolves by
        // type only. The other three use literal qualifier strings that must match their
        // registrations exactly.
        return NetworkCartMapper(
            scope.get(named(listNetworkToDomainCartItemMapperName)),
            scope.get(),
            scope.get(named("ListNetworkToDomainPromotionMapperName")),
            scope.get(named("ListNetworkToDomainVoucherMapperName")),
            scope.get(named("CartCustomMapToAnyMapperName")),
        )
    }
}
