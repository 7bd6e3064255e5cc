package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.product.filters.FiltersSelectionActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a FiltersSelectionActivity's members; the Factory creates one per instance.
 */
public interface FiltersSelectionActivitySubcomponent extends AndroidInjector<FiltersSelectionActivity> {

    interface Factory extends AndroidInjector.Factory<FiltersSelectionActivity> {
    }
}
