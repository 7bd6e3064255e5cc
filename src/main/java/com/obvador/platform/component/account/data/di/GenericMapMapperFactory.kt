/*
 * Returns a new EmptyMapMapper for any scope or parameters. It is a dependency-free
 * Mapper<Map<String, Any>, Any> that fits the custom-data slots resolved in
 * CredentialsDomainMapperFactory and AccountRequestMapperFactory.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.EmptyMapMapper
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenericMapMapperFactory :
    Function2<Scope, ParametersHolder, Mapper<Map<String, Any>, Any>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Map<String, Any>, Any> {
        return EmptyMapMapper()
    }
}
