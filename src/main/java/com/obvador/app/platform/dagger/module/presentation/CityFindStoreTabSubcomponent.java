package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.CityFindStoreTabFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for CityFindStoreTabFragment. Its Factory creates one per fragment instance.
 */
public interface CityFindStoreTabSubcomponent extends AndroidInjector<CityFindStoreTabFragment> {
    interface Factory extends AndroidInjector.Factory<CityFindStoreTabFragment> {
    }
}
