/*
 * Creates a JsonResourceReader as the ResourceReader from the Android context and a JSON
 * deserializer in the scope; androidContext() only works when Koin was started with an Android
 * context.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.memory.JsonResourceReader
import com.obvador.app.platform.data.storage.ResourceReader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MemoryDataSourceDefinition : (Scope, ParametersHolder) -> ResourceReader {
    override operator fun invoke(scope: Scope, it: ParametersHolder): ResourceReader =
        JsonResourceReader(
            application = scope.androidContext(),
            jsonDeserializer = scope.get()
        )
}
