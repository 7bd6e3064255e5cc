/*
 * Dagger subcomponent that injects a StoriesActivity from StoriesModule, PresentationModule and
 * the same-package StoriesFragmentBindingModule, plus inherited bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.view.stories.StoriesActivity;
import com.obvador.app.platform.dagger.module.presentation.StoriesModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {StoriesModule.class, PresentationModule.class, StoriesFragmentBindingModule.class})
public interface StoriesActivitySubcomponent extends AndroidInjector<StoriesActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoriesActivity> {
    }
}
