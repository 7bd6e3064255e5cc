/*
 * Dagger subcomponent that injects the web-view activity in its type parameter, from
 * PoqWebViewModule, PresentationModule and PlatformModule plus inherited parent bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.platform.core.dagger.PlatformModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.PoqWebViewModule;
import com.obvador.app.platform.view.page.PoqWebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PoqWebViewModule.class, PresentationModule.class, PlatformModule.class})
public interface PoqWebViewActivitySubcomponent extends AndroidInjector<PoqWebViewActivity> {

    // Create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoqWebViewActivity> {
    }
}
