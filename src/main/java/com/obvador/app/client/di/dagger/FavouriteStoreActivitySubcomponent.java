/*
 * Dagger subcomponent that injects a FavouriteStoreActivity, adding FavouriteStoreModule,
 * PresentationModule and PlatformModule to the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.platform.core.dagger.PlatformModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.FavouriteStoreModule;
import com.obvador.app.platform.view.store.FavouriteStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FavouriteStoreModule.class, PresentationModule.class, PlatformModule.class})
public interface FavouriteStoreActivitySubcomponent extends AndroidInjector<FavouriteStoreActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteStoreActivity> {
    }
}
