package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a StaticFilterActivity's members; the Factory creates one per instance.
 */
public interface StaticFilterActivitySubcomponent extends AndroidInjector<StaticFilterActivity> {

    interface Factory extends AndroidInjector.Factory<StaticFilterActivity> {
    }
}
