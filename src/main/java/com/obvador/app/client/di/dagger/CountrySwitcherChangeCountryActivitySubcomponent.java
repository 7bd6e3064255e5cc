/*
 * Dagger subcomponent that injects a CountrySwitcherChangeCountryActivity, with
 * CountrySwitcherModule and PresentationModule added to the parent component's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity;
import com.obvador.app.client.di.dagger.modules.CountrySwitcherModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CountrySwitcherModule.class, PresentationModule.class})
public interface CountrySwitcherChangeCountryActivitySubcomponent extends AndroidInjector<CountrySwitcherChangeCountryActivity> {

    // Dagger implements this factory; create binds the activity instance into the graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountrySwitcherChangeCountryActivity> {
    }
}
