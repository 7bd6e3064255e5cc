/*
 * Builds the in-memory country config store from a ResourceReader and a named dependency.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.memory.CountryConfigRepository
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.data.storage.ResourceReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MemoryStorageDefinition : Function2<Scope, ParametersHolder, CountryConfigMemory> {
    /**
     * The type of the qualified lookup is inferred from the second parameter of
     * CountryConfigRepository, and a definition registered under getMemoryListName() must exist.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CountryConfigRepository(
        scope.get<ResourceReader>(),
        scope.get(named(getMemoryListName()))
    )
}
