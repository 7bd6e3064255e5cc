/*
 * Dagger subcomponent that injects a SearchByZipCodeActivity, adding SearchByZipCodeModule,
 * PresentationModule and StoreModule to the bindings from its parent.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.SearchByZipCodeModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.StoreModule;
import com.obvador.app.platform.view.store.SearchByZipCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SearchByZipCodeModule.class, PresentationModule.class, StoreModule.class})
public interface SearchByZipCodeActivitySubcomponent extends AndroidInjector<SearchByZipCodeActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchByZipCodeActivity> {
    }
}
