/*
 * Koin definition function that supplies a Mapper between FilterOption.CustomFilterOption? and
 * NetworkFilter. It ignores both the scope and the parameters.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkToCustomFilterOptionMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilter
import com.obvador.platform.component.product.list.domain.model.FilterOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This class is the implementation of the di definition for the Mapper<FilterOption.CustomFilterOption?, NetworkFilter>.
 */
internal object FilterItemMapperDefinition : (Scope, ParametersHolder) -> Mapper<FilterOption.CustomFilterOption?, NetworkFilter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<FilterOption.CustomFilterOption?, NetworkFilter> {
        // The mapper takes no constructor arguments, so this definition depends on no other
        // registration and can be resolved in any order.
        return NetworkToCustomFilterOptionMapper()
    }
}
