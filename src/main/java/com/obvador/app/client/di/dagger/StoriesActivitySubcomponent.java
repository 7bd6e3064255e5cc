package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.stories.StoriesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a StoriesActivity's members; the Factory creates one per instance.
 */
public interface StoriesActivitySubcomponent extends AndroidInjector<StoriesActivity> {

    interface Factory extends AndroidInjector.Factory<StoriesActivity> {
    }
}
