/*
 * Declares the Dagger subcomponent that injects NearbyFindStoreTabFragment instances, created by
 * the nested factory from the fragment whose members need injecting.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.NearbyFindStoreTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NearbyFindStoreTabFragmentSubcomponent extends AndroidInjector<NearbyFindStoreTabFragment> {

    @Subcomponent.Factory
    interface NearbyFindStoreTabFragmentSubcomponentBuilder extends AndroidInjector.Factory<NearbyFindStoreTabFragment> {
    }
}
