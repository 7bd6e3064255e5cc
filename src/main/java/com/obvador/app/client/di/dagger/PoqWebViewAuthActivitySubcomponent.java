package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.page.PoqWebViewAuthActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a PoqWebViewAuthActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface PoqWebViewAuthActivitySubcomponent extends AndroidInjector<PoqWebViewAuthActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoqWebViewAuthActivity> {
    }
}
