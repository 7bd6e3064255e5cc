/*
 * Looks up the AccountNavigator in Koin when invoked, so the edit profile view can create it
 * lazily with its qualifier and parameters.
 */
package com.obvador.platform.view.account.editprofile.ui

import com.obvador.platform.view.account.navigator.AccountNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigatorProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<com.obvador.platform.view.account.navigator.AccountNavigator> {

    override fun invoke(): com.obvador.platform.view.account.navigator.AccountNavigator {
        val registry = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        // The parameters are passed through as given; the edit profile view supplies
        // ParametersProvider here, so the lookup receives its fragment activity.
        return registry.get(AccountNavigator::class, qualifier, parameters)
    }
}
