/*
 * Dagger subcomponent that injects a FindStoreActivity, adding four modules, among them the
 * same-package FindStoreActivityModule and StoreModule, to its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.platform.core.dagger.PlatformModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.StoreModule;
import com.obvador.app.platform.view.store.FindStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FindStoreActivityModule.class, PresentationModule.class, PlatformModule.class, StoreModule.class})
public interface FindStoreActivitySubcomponent extends AndroidInjector<FindStoreActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FindStoreActivity> {
    }
}
