/*
 * Declares the Dagger subcomponent that injects HomeFragment instances, built through its nested
 * factory from the fragment to be injected.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.main.view.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Factory
    interface HomeFragmentSubcomponentBuilder extends AndroidInjector.Factory<HomeFragment> {
    }
}
