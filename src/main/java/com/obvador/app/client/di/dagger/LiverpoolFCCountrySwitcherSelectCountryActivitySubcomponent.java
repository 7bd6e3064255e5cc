package com.obvador.app.client.di.dagger;

import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a LiverpoolFCCountrySwitcherSelectCountryActivity's members; the Factory creates one
 * subcomponent per activity instance.
 */
public interface LiverpoolFCCountrySwitcherSelectCountryActivitySubcomponent extends AndroidInjector<LiverpoolFCCountrySwitcherSelectCountryActivity> {

    interface Factory extends AndroidInjector.Factory<LiverpoolFCCountrySwitcherSelectCountryActivity> {
    }
}
