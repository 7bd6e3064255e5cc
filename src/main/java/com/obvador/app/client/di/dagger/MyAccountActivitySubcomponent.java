/*
 * Dagger subcomponent that injects a MyAccountActivity from the same-package
 * MyAccountActivityModule and PresentationModule, plus inherited bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.account.MyAccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MyAccountActivityModule.class, PresentationModule.class})
public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountActivity> {
    }
}
