/*
 * Supplies the login gate screen's LoginActions from the Koin container, so the screen can use a
 * Koin-built object through this activity module.
 */
package com.obvador.app.platform.dagger.module.presentation.login

import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.app.platform.view.login.LoginGateActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Module for injecting dependencies for [LoginGateActivity].
 */
class LoginModule : BaseActivityModule<LoginGateActivity>(), KoinComponent {

    /**
     * The activity is passed to Koin with parametersOf, so the Koin definition gets this exact
     * screen instance as its parameter.
     */
    fun provideLoginViewModel(activity: LoginGateActivity): LoginActions = get { parametersOf(activity) }

}
