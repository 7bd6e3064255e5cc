/*
 * Koin definition that builds a ResourceDialogMessageFactory over the Resources single; each
 * lookup makes a new factory while sharing that same Resources instance.
 */
package com.obvador.app.platform.di

import android.content.res.Resources
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.presentation.system.ResourceDialogMessageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemResourcesFactory : Function2<Scope, ParametersHolder, DialogMessageFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DialogMessageFactory {
        return ResourceDialogMessageFactory(scope.get<Resources>())
    }
}
