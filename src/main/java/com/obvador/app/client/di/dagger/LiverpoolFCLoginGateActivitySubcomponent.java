/*
 * Dagger subcomponent that injects the login-gate activity in its type parameter, from
 * LiverpoolFCLoginGateModule and PresentationModule plus inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity;
import com.obvador.app.client.di.dagger.modules.LiverpoolFCLoginGateModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LiverpoolFCLoginGateModule.class, PresentationModule.class})
public interface LiverpoolFCLoginGateActivitySubcomponent extends AndroidInjector<LiverpoolFCLoginGateActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LiverpoolFCLoginGateActivity> {
    }
}
