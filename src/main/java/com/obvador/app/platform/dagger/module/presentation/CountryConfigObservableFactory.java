package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the io.reactivex.Observable of CountryConfig from CountrySwitcherModule2.observeCountry. Every
 * get() calls the module again, so whether callers share one instance depends on the module.
 */
public final class CountryConfigObservableFactory implements Factory<io.reactivex.Observable<CountryConfig>> {
    private final CountrySwitcherModule2 module;

    public CountryConfigObservableFactory(CountrySwitcherModule2 module) {
        this.module = module;
    }

    public static CountryConfigObservableFactory create(CountrySwitcherModule2 module) {
        return new CountryConfigObservableFactory(module);
    }

    public static io.reactivex.Observable<CountryConfig> proxyObserveCountry(CountrySwitcherModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.observeCountry());
    }

    @Override
    public io.reactivex.Observable<CountryConfig> get() {
        return proxyObserveCountry(module);
    }
}
