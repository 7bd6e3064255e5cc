package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a SearchActivity's members; the Factory creates one per instance.
 */
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

    interface Factory extends AndroidInjector.Factory<SearchActivity> {
    }
}
