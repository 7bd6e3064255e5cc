/*
 * Resolves a SnackBarDisplay from Koin when invoked, for use as a lazy property initializer with
 * an optional qualifier and parameters.
 */
package com.obvador.platform.view.account.editprofile.ui

import com.obvador.app.platform.presentation.system.SnackBarDisplay
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CustomSnackBarProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<com.obvador.app.platform.presentation.system.SnackBarDisplay> {

    override fun invoke(): com.obvador.app.platform.presentation.system.SnackBarDisplay {
        // A component with its own Koin scope resolves from that scope; any other component falls
        // back to the Koin root scope.
        val registry = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        return registry.get(SnackBarDisplay::class, qualifier, parameters)
    }
}
