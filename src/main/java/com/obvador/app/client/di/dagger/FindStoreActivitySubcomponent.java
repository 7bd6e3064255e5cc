package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.store.FindStoreActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a FindStoreActivity's members; the Factory creates one per instance.
 */
public interface FindStoreActivitySubcomponent extends AndroidInjector<FindStoreActivity> {

    interface Factory extends AndroidInjector.Factory<FindStoreActivity> {
    }
}
