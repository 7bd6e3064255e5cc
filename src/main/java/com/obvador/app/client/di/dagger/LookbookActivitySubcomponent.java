/*
 * Dagger subcomponent that injects a LookbookActivity from LookbookModule, PresentationModule and
 * the same-package FragmentBindingModule, plus inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.lookbook.LookbookActivity;
import com.obvador.app.platform.dagger.module.presentation.LookbookModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LookbookModule.class, PresentationModule.class, FragmentBindingModule.class})
public interface LookbookActivitySubcomponent extends AndroidInjector<LookbookActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LookbookActivity> {
    }
}
