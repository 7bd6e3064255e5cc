package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.store.SearchByZipCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a SearchByZipCodeActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface SearchByZipCodeActivitySubcomponent extends AndroidInjector<SearchByZipCodeActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchByZipCodeActivity> {
    }
}
