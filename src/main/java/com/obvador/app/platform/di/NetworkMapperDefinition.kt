/*
 * Supplies StockMapper as a StockStatusMapper built without scope dependencies; because the module
 * uses factory, every injection point receives its own mapper.
 */
package com.obvador.app.platform.di

import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkMapperDefinition : (Scope, ParametersHolder) -> StockMapper {
    override operator fun invoke(scope: Scope, it: ParametersHolder): StockMapper =
        StockStatusMapper()
}
