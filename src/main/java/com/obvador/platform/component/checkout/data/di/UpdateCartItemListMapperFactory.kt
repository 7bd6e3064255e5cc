/*
 * Produces a mapper over whole lists of update-cart items by applying one element mapper, fetched
 * from the Koin scope, to each entry through ListMapper.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpdateCartItemListMapperFactory :
    (Scope, ParametersHolder) -> Mapper<List<NetworkUpdateCartItem>, List<UpdateCartItem>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Mapper<List<NetworkUpdateCartItem>, List<UpdateCartItem>> {
        // This uses ListMapper rather than the SafeListMapper that CartItemListMapperFactory uses.
        // The element mapper comes from the domainToNetworkUpdateCartItemMapperName qualifier, and
        // Koin fails if nothing is registered under it.
        return ListMapper(scope.get(named(domainToNetworkUpdateCartItemMapperName)))
    }
}
