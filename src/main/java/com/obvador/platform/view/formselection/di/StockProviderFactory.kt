/*
 * Provides the stock repository implementation, which needs no dependencies. A fresh
 * StockRepositoryImpl is returned on each call; the scope and parameters are ignored.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.stock.StockRepository
import com.obvador.platform.view.formselection.stock.StockRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StockProviderFactory : (Scope, ParametersHolder) -> StockRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StockRepository = StockRepositoryImpl()
}
