/*
 * Dagger subcomponent that injects a SplashActivity from SplashModule and PresentationModule,
 * together with inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.splash.view.SplashActivity;
import com.obvador.app.client.di.dagger.modules.SplashModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SplashModule.class, PresentationModule.class})
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
