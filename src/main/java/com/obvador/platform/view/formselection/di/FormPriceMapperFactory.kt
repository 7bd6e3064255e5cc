/*
 * Builds the list-form mapper from the single-form mapper and a pricing uniformity check, both
 * resolved from the scope. FormMapperCombinerFactory in turn requests this mapper, giving a
 * three-level mapper chain.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormPriceMapperFactory : (Scope, ParametersHolder) -> DomainToUiListFormWithStockMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DomainToUiListFormWithStockMapper {
        // The single-form mapper is resolved first, so its definition must be reachable from this
        // same scope.
        return DomainToUiListFormWithStockMapperImpl(
            scope.get<DomainToUiFormWithStockMapper>(),
            scope.get<PricingUniformityCheck>()
        )
    }
}
