/*
 * Dagger subcomponent that injects a CityFindStoreTabFragment with ViewAdapterModule installed;
 * its nested Factory builds one from the fragment instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.CityFindStoreTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ViewAdapterModule.class})
public interface CityFindStoreTabSubcomponent extends AndroidInjector<CityFindStoreTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CityFindStoreTabFragment> {
    }
}
