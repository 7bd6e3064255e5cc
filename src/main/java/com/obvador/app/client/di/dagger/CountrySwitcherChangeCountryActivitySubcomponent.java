package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a CountrySwitcherChangeCountryActivity's members; the Factory creates one subcomponent
 * per activity instance.
 */
public interface CountrySwitcherChangeCountryActivitySubcomponent extends AndroidInjector<CountrySwitcherChangeCountryActivity> {

    interface Factory extends AndroidInjector.Factory<CountrySwitcherChangeCountryActivity> {
    }
}
