/*
 * Dagger subcomponent that injects a ForceUpdateActivity from ForceUpdateModule and
 * PresentationModule, together with inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.ForceUpdateModule;
import com.obvador.app.platform.view.main.forceupdate.ForceUpdateActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ForceUpdateModule.class, PresentationModule.class})
public interface ForceUpdateActivitySubcomponent extends AndroidInjector<ForceUpdateActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForceUpdateActivity> {
    }
}
