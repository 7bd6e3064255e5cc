/*
 * Declares the child graph that injects CountrySwitcherSelectCountryActivity, made from the two
 * listed modules plus its parent component's bindings.
 */
package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.dagger.module.presentation.CountrySwitcherModule2;
import com.obvador.app.platform.dagger.module.presentation.PresentationModule;
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a CountrySwitcherSelectCountryActivity's members; the Factory creates one subcomponent
 * per activity instance.
 */
@Subcomponent(modules = {CountrySwitcherModule2.class, PresentationModule.class})
public interface CountrySwitcherSelectCountryActivitySubcomponent extends AndroidInjector<CountrySwitcherSelectCountryActivity> {

    // Dagger implements this Factory. Its create call takes the Activity instance, which becomes
    // bindable inside the subcomponent, and ActivityBindingModule keys it in the injector map.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountrySwitcherSelectCountryActivity> {
    }
}
