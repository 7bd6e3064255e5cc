/*
 * Koin definition that wraps the caller's activity in a ProgressDialogDisplay used as the
 * ProgressDisplay; SystemPresenterFactory requests it with the activity it received.
 */
package com.obvador.app.platform.di

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.system.ProgressDialogDisplay
import com.obvador.app.platform.presentation.system.ProgressDisplay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemBridgeFactory : Function2<Scope, ParametersHolder, ProgressDisplay> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProgressDisplay {
        // The first parameter must be an AppCompatActivity, or this destructuring fails.
        val (activity: AppCompatActivity) = parameters
        return ProgressDialogDisplay(activity)
    }
}
