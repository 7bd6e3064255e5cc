/*
 * Builds a NetworkCartItemMapper from three collaborators, each resolved from the Koin scope by
 * qualifier: a price mapper, a promotion list mapper and a custom-field mapper.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.domain.model.CartItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartItemMapperFactory : (Scope, ParametersHolder) -> Mapper<CartItem, NetworkCartItem> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<CartItem, NetworkCartItem> {
        // Only the first qualifier uses a shared constant; the other two are literal strings, so
        // renaming those registrations means editing these literals. Argument order follows the
        // constructor.
        return NetworkCartItemMapper(
            scope.get(named(networkToDomainCartPriceMapperName)),
            scope.get(named("ListNetworkToDomainPromotionMapperName")),
            scope.get(named("CartItemCustomMapToAnyMapper")),
        )
    }
}
