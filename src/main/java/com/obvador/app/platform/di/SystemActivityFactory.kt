/*
 * Koin definition that wraps the caller's activity in an AlertDialogDisplay used as the
 * DialogDisplay; SystemPresenterFactory requests it with the activity it received.
 */
package com.obvador.app.platform.di

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.AlertDialogDisplay
import com.obvador.app.platform.presentation.system.DialogDisplay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemActivityFactory : Function2<Scope, ParametersHolder, DialogDisplay> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DialogDisplay {
        // The first parameter must be an AppCompatActivity, or this destructuring fails.
        val (activity: AppCompatActivity) = parameters
        return AlertDialogDisplay(activity)
    }
}
