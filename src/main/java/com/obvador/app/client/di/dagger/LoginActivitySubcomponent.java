/*
 * Dagger subcomponent that injects a LoginActivity, adding LoginModule and PresentationModule to
 * the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.account.login.LoginActivity;
import com.obvador.app.platform.dagger.module.presentation.LoginModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LoginModule.class, PresentationModule.class})
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
