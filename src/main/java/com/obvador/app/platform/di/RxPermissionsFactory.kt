/*
 * Koin definition that builds an RxPermissions for the activity the caller passes in.
 */
package com.obvador.app.platform.di

import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RxPermissionsFactory : Function2<Scope, ParametersHolder, RxPermissions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RxPermissions {
        // Destructuring takes the first parameter, so callers must pass an AppCompatActivity
        // through parametersOf.
        val (activity: AppCompatActivity) = parameters
        return RxPermissions(activity)
    }
}
