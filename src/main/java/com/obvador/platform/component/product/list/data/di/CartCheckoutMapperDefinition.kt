/*
 * Gives Koin a String-to-String mapper by constructing StringIdentityMapper, ignoring both the
 * scope and the parameters.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.StringIdentityMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] that maps a [String] to [String].
 *
 */
internal object CartCheckoutMapperDefinition : Function2<Scope, ParametersHolder, Mapper<String, String>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<String, String> {
        // A new instance is built on every invocation; whether Koin reuses it depends on how this
        // definition is registered.
        return StringIdentityMapper()
    }
}
