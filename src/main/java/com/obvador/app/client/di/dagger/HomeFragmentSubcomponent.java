package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.main.view.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a HomeFragment's members; the Factory creates one per instance.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
