package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.register.RegisterAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a RegisterAccountActivity's members; the Factory creates one per instance.
 */
public interface RegisterAccountActivitySubcomponent extends AndroidInjector<RegisterAccountActivity> {

    interface Factory extends AndroidInjector.Factory<RegisterAccountActivity> {
    }
}
