package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.lookbook.LookbookActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a LookbookActivity's members; the Factory creates one per instance.
 */
public interface LookbookActivitySubcomponent extends AndroidInjector<LookbookActivity> {

    interface Factory extends AndroidInjector.Factory<LookbookActivity> {
    }
}
