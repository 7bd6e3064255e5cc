package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.NearbyFindStoreTabFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a NearbyFindStoreTabFragment. The nested builder creates one injector for each fragment
 * instance.
 */
public interface NearbyFindStoreTabFragmentSubcomponent extends AndroidInjector<NearbyFindStoreTabFragment> {

    interface NearbyFindStoreTabFragmentSubcomponentBuilder extends AndroidInjector.Factory<NearbyFindStoreTabFragment> {
    }
}
