/*
 * Creates a NetworkUpdateCartItemMapper whose only dependency, a custom-field mapper, is fetched
 * from the Koin scope by qualifier each time the factory runs.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpdateCartItemMapperFactory : (Scope, ParametersHolder) -> Mapper<NetworkUpdateCartItem, UpdateCartItem> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<NetworkUpdateCartItem, UpdateCartItem> {
        // The qualifier is a literal string rather than one of the CartDiModule constants, so it
        // must be kept identical to the name used where that mapper is registered.
        return NetworkUpdateCartItemMapper(
            scope.get(named("UpdateCartItemCustomAnyToMapMapperName"))
        )
    }
}
