/*
 * Koin definition function that provides a PricingUniformityCheckImpl as the
 * PricingUniformityCheck, built without any scope lookups.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheckImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PricesInteractorFactory :
    (Scope, ParametersHolder) -> PricingUniformityCheck {
    /**
     * Scope and parameters are unused; a new checker is created on every invoke.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PricingUniformityCheckImpl()
}
