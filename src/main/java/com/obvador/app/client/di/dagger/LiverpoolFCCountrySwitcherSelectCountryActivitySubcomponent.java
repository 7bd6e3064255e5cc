/*
 * Dagger subcomponent that injects the country-selection activity in its type parameter, using
 * CountrySwitcherModule2 and PresentationModule on top of the parent component's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity;
import com.obvador.app.client.di.dagger.modules.CountrySwitcherModule2;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CountrySwitcherModule2.class, PresentationModule.class})
public interface LiverpoolFCCountrySwitcherSelectCountryActivitySubcomponent extends AndroidInjector<LiverpoolFCCountrySwitcherSelectCountryActivity> {

    // Dagger generates this factory; create binds the activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LiverpoolFCCountrySwitcherSelectCountryActivity> {
    }
}
