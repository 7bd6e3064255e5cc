/*
 * Dagger subcomponent that injects a SearchActivity from SearchModule and PresentationModule,
 * together with inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.search.SearchActivity;
import com.obvador.app.platform.dagger.module.presentation.SearchModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SearchModule.class, PresentationModule.class})
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {
    }
}
