/*
 * Supplies the single-form mapper, which needs no dependencies; it is the innermost link that
 * FormPriceMapperFactory requests from the scope.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapper
import com.obvador.platform.view.formselection.form.mapper.DomainToUiFormWithStockMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormMapperFactory : (Scope, ParametersHolder) -> DomainToUiFormWithStockMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DomainToUiFormWithStockMapper {
        // Returns a new instance on every call, so any sharing comes from how the definition is
        // registered.
        return DomainToUiFormWithStockMapperImpl()
    }
}
