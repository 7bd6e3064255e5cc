/*
 * Supplies the NetworkCartTotalMapper as a new DefaultCartTotalMapper, which takes no constructor
 * arguments, so this factory never touches the Koin scope or the passed parameters.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.mapper.DefaultCartTotalMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartTotalMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkCartPriceMapperFactory : (Scope, ParametersHolder) -> NetworkCartTotalMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkCartTotalMapper {
        return DefaultCartTotalMapper()
    }
}
