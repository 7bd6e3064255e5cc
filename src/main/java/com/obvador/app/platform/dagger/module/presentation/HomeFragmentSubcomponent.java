package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.main.view.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a HomeFragment. The nested builder creates one injector for each fragment instance.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    interface HomeFragmentSubcomponentBuilder extends AndroidInjector.Factory<HomeFragment> {
    }
}
