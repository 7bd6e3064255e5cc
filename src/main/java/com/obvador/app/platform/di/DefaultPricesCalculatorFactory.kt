/*
 * Koin definition function that provides a PriceCalculatorImpl as the PriceCalculator; it takes no
 * dependencies from the scope.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PriceCalculatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultPricesCalculatorFactory : (Scope, ParametersHolder) -> PriceCalculator {
    /**
     * Both arguments are unused, so each call returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PriceCalculatorImpl()
}
