package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.page.PoqWebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a PoqWebViewActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface PoqWebViewActivitySubcomponent extends AndroidInjector<PoqWebViewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PoqWebViewActivity> {
    }
}
