/*
 * Dagger subcomponent that injects MapFindStoreTabFragment; it installs no modules, and its nested
 * Factory creates it from the fragment instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.MapFindStoreTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MapFindStoreTabSubcomponent extends AndroidInjector<MapFindStoreTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapFindStoreTabFragment> {
    }
}
