package com.obvador.app.client.di.dagger;

import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a LiverpoolFCLoginGateActivity's members; the Factory creates one per instance.
 */
public interface LiverpoolFCLoginGateActivitySubcomponent extends AndroidInjector<LiverpoolFCLoginGateActivity> {

    interface Factory extends AndroidInjector.Factory<LiverpoolFCLoginGateActivity> {
    }
}
