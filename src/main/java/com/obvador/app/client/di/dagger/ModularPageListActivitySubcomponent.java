package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.page.ModularPageListActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a ModularPageListActivity's members; the Factory creates one per instance.
 */
public interface ModularPageListActivitySubcomponent extends AndroidInjector<ModularPageListActivity> {

    interface Factory extends AndroidInjector.Factory<ModularPageListActivity> {
    }
}
