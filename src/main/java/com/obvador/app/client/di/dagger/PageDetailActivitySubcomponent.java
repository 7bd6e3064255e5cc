/*
 * Dagger subcomponent that injects a PageDetailActivity from PageDetailModule, PresentationModule
 * and PlatformModule, together with the bindings inherited from its parent component.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.platform.core.dagger.PlatformModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.PageDetailModule;
import com.obvador.app.platform.view.page.PageDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PageDetailModule.class, PresentationModule.class, PlatformModule.class})
public interface PageDetailActivitySubcomponent extends AndroidInjector<PageDetailActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PageDetailActivity> {
    }
}
