/*
 * Looks up in Koin the mapper that the edit profile view uses to turn a PoqError into snack bar
 * text, for use as a lazy property initializer.
 */
package com.obvador.platform.view.account.editprofile.ui

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ErrorMapperProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<com.obvador.app.platform.mapper.Mapper<String, com.obvador.platform.poqresult.PoqError>> {

    override fun invoke(): com.obvador.app.platform.mapper.Mapper<String, com.obvador.platform.poqresult.PoqError> {
        // Uses the component's own Koin scope when it has one, otherwise the root scope.
        val registry = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        // Mapper::class carries no type arguments, so the caller's qualifier is what picks this
        // binding.
        return registry.get(Mapper::class, qualifier, parameters)
    }
}
