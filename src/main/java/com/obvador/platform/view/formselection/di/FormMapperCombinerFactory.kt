/*
 * Assembles the nested-form mapper from the list-form mapper and the selected-form interactor,
 * both resolved from the Koin scope, so the mapper chain is wired by the container rather than by
 * hand.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.interactor.GetSelectedForm
import com.obvador.platform.view.formselection.form.mapper.DomainToUiListFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiNestedFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiNestedFormWithStockMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormMapperCombinerFactory : (Scope, ParametersHolder) -> DomainToUiNestedFormWithStockMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DomainToUiNestedFormWithStockMapper {
        // Only the scope is consulted; any parameters passed in are ignored.
        return DomainToUiNestedFormWithStockMapperImpl(
            scope.get<DomainToUiListFormWithStockMapper>(),
            scope.get<GetSelectedForm>()
        )
    }
}
