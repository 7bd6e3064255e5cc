package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.update.EditAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Injects an EditAccountActivity's members; the Factory creates one per instance.
 */
public interface EditAccountActivitySubcomponent extends AndroidInjector<EditAccountActivity> {

    interface Factory extends AndroidInjector.Factory<EditAccountActivity> {
    }
}
