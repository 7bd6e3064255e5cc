/*
 * Dagger subcomponent that injects a HomeFragment, with HomeModule added to the bindings from its
 * parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.main.view.HomeFragment;
import com.obvador.app.client.di.dagger.modules.HomeModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {HomeModule.class})
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    // Its create call binds the given fragment and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
