package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.page.PageDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a PageDetailActivity's members; the Factory creates one per instance.
 */
@Subcomponent
public interface PageDetailActivitySubcomponent extends AndroidInjector<PageDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PageDetailActivity> {
    }
}
