/*
 * Provides the list form of the cart item mapper by wrapping, in a SafeListMapper, the element
 * mapper registered under networkToDomainCartItemMapperName.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.domain.model.CartItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CartItemListMapperFactory :
    (Scope, ParametersHolder) -> ListMapper2<List<CartItem?>, List<NetworkCartItem?>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ListMapper2<List<CartItem?>, List<NetworkCartItem?>> {
        // The element mapper is looked up when this factory runs. If no definition carries this
        // qualifier in the scope's graph, Koin throws at resolution.
        return SafeListMapper(scope.get(named(networkToDomainCartItemMapperName)))
    }
}
