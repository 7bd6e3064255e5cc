/*
 * Supplies MemoryCountryConfigMapper to Koin as a Mapper<CountryConfig, MemoryCountryConfig>.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.memory.MemoryCountryConfigMapper
import com.obvador.app.platform.data.memory.model.MemoryCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [BeanDefinition] for [MemoryCountryConfigMapper].
 *
 */
internal object MemoryCountryConfigMapperDefinition : Function2<Scope, ParametersHolder, Mapper<CountryConfig, MemoryCountryConfig>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<CountryConfig, MemoryCountryConfig> {
        // Nothing is read from the scope or the parameters; every call to invoke creates a new
        // mapper, and how often that happens depends on how the definition is registered.
        return MemoryCountryConfigMapper()
    }
}
