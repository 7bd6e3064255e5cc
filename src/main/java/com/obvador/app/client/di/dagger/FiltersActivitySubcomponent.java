package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.product.filters.FiltersActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a FiltersActivity's members; the Factory creates one per instance.
 */
public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {

    interface Factory extends AndroidInjector.Factory<FiltersActivity> {
    }
}
