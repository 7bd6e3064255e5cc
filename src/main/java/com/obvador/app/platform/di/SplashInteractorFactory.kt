/*
 * Supplies a SplashInteractor by creating a new SettingsApplier on every call, ignoring both the
 * scope and any parameters passed in.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.util.SettingsApplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Manages the creation on [SplashInteractor].
 */
object SplashInteractorFactory : (Scope, ParametersHolder) -> SplashInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashInteractor = SettingsApplier()
}
