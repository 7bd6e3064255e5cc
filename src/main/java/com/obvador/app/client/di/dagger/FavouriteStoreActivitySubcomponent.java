package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.store.FavouriteStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a FavouriteStoreActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface FavouriteStoreActivitySubcomponent extends AndroidInjector<FavouriteStoreActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteStoreActivity> {
    }
}
