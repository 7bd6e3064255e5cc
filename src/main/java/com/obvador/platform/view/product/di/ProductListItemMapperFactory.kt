/*
 * Supplies a new PoqNumberOfItemsHeaderMapper as the NumberOfItemsHeaderMapper on each call.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.mapper.NumberOfItemsHeaderMapper
import com.obvador.platform.view.product.list.mapper.PoqNumberOfItemsHeaderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductListItemMapperFactory : (Scope, ParametersHolder) -> NumberOfItemsHeaderMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NumberOfItemsHeaderMapper {
        // Nothing is read from the scope or the parameters, so every instance is built the same
        // way.
        return PoqNumberOfItemsHeaderMapper()
    }
}
