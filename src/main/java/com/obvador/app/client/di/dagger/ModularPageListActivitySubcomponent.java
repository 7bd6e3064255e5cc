/*
 * Dagger subcomponent that injects a ModularPageListActivity, adding ModularPageListModule,
 * PresentationModule and the same-package PagesFragmentBindingModule to its parent's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.page.ModularPageListActivity;
import com.obvador.app.platform.dagger.module.presentation.ModularPageListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ModularPageListModule.class, PresentationModule.class, PagesFragmentBindingModule.class})
public interface ModularPageListActivitySubcomponent extends AndroidInjector<ModularPageListActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModularPageListActivity> {
    }
}
