package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.view.account.MyAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a MyAccountActivity's members; the Factory creates one per instance.
 */
public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {

    interface Factory extends AndroidInjector.Factory<MyAccountActivity> {
    }
}
