package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a BottomNavigationActivity's members; the Factory creates one per instance.
 */
public interface BottomNavigationActivitySubcomponent extends AndroidInjector<BottomNavigationActivity> {

    interface Factory extends AndroidInjector.Factory<BottomNavigationActivity> {
    }
}
