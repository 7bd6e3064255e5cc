package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.store.FindStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a FindStoreActivity's members; the Factory creates one per instance.
 */
@Subcomponent(modules = {FragmentBindingModule.class})
public interface FindStoreActivitySubcomponent extends AndroidInjector<FindStoreActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FindStoreActivity> {
    }
}
