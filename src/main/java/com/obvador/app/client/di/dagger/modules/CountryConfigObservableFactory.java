/*
 * Dagger factory for the Observable<CountryConfig> that
 * CountrySwitcherModule2.getCountrySelectEvents returns, null-checked before it is handed out.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the Observable<CountryConfig> returned by CountrySwitcherModule2.getCountrySelectEvents. The module is asked
 * again on every get().
 */
public final class CountryConfigObservableFactory implements Factory<Observable<CountryConfig>> {
    /**
     * This is the factory's only state; it is set once in the constructor and never replaced.
     */
    private final CountrySwitcherModule2 module;

    public CountryConfigObservableFactory(CountrySwitcherModule2 module) {
        this.module = module;
    }

    public static CountryConfigObservableFactory create(CountrySwitcherModule2 module) {
        return new CountryConfigObservableFactory(module);
    }

    public static Observable<CountryConfig> provideCountryConfigObservable(CountrySwitcherModule2 module) {
        // Whether repeated get() calls see one Observable or several depends only on what
        // getCountrySelectEvents returns, because this class keeps no reference to it.
        return Preconditions.checkNotNullFromProvides(module.getCountrySelectEvents());
    }

    @Override
    public Observable<CountryConfig> get() {
        return provideCountryConfigObservable(module);
    }
}
