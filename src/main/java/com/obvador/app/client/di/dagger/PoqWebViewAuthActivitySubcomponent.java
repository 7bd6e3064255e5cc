/*
 * Dagger subcomponent that injects the authenticated web-view activity in its type parameter, from
 * PoqWebViewAuthModule, PresentationModule and PlatformModule plus inherited bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.platform.core.dagger.PlatformModule;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.dagger.module.presentation.PoqWebViewAuthModule;
import com.obvador.app.platform.view.page.PoqWebViewAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PoqWebViewAuthModule.class, PresentationModule.class, PlatformModule.class})
public interface PoqWebViewAuthActivitySubcomponent extends AndroidInjector<PoqWebViewAuthActivity> {

    // Its create call binds the given activity and returns the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoqWebViewAuthActivity> {
    }
}
