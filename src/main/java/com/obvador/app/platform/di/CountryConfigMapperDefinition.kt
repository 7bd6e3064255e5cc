/*
 * Builds the list mapper from CountryConfig lists to MemoryCountryConfig lists by wrapping a
 * single-item mapper in SafeListMapper.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.data.memory.model.MemoryCountryConfig
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.SafeListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CountryConfigMapperDefinition :
    (Scope, ParametersHolder) -> ListMapper2<List<CountryConfig>, List<MemoryCountryConfig>> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ListMapper2<List<CountryConfig>, List<MemoryCountryConfig>> =
        SafeListMapper(
            objectMapper = scope.get(qualifier = named(getCountryConfigMemoryMapperName()))
        )
}
