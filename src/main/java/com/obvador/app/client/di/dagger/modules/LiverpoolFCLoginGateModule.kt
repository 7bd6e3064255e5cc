/*
 * Lets Koin build the login gate activity's LoginActions, passing the activity as a definition
 * parameter.
 */
package com.obvador.app.client.di.dagger.modules

import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Module
class LiverpoolFCLoginGateModule :
    BaseActivityModule<LiverpoolFCLoginGateActivity>(), KoinComponent {
    /**
     * parametersOf hands this activity to the Koin definition, which can read it as its first
     * parameter.
     */
    @Provides
    fun provideLoginViewModel(activity: LiverpoolFCLoginGateActivity): LoginActions =
        get { parametersOf(activity) }
}
