/*
 * Koin definition that composes MessageBindingImpl from the snackbar, dialog and progress displays
 * declared in the same module. The caller's activity is read once and forwarded to the dialog and
 * progress lookups, which both need it, while the snackbar display is resolved without parameters.
 */
package com.obvador.app.platform.di

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.presentation.system.MessageBindingImpl
import com.obvador.app.platform.presentation.system.ProgressDisplay
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object SystemPresenterFactory : Function2<Scope, ParametersHolder, MessageBinding> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageBinding {
        // Without an AppCompatActivity as first parameter this destructuring fails before any
        // display is built.
        val (activity: AppCompatActivity) = parameters
        return MessageBindingImpl(
            scope.get<SnackBarDisplay>(),
            scope.get<DialogDisplay> { parametersOf(activity) },
            scope.get<ProgressDisplay> { parametersOf(activity) }
        )
    }
}
