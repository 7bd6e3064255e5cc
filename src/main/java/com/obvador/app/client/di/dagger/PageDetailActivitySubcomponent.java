package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.page.PageDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a PageDetailActivity's members; the Factory creates one per instance.
 */
public interface PageDetailActivitySubcomponent extends AndroidInjector<PageDetailActivity> {

    interface Factory extends AndroidInjector.Factory<PageDetailActivity> {
    }
}
