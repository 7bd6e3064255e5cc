package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a LoginActivity's members; the Factory creates one per instance.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
