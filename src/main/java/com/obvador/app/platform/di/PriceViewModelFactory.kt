/*
 * Koin definition that builds a PriceViewModel around the GetCountryConfig resolved from the
 * scope; GetCountryConfig must come from a loaded module or the lookup fails.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceViewModelFactory : Function2<Scope, ParametersHolder, PriceView2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PriceView2 {
        return PriceViewModel(scope.get<GetCountryConfig>())
    }
}
