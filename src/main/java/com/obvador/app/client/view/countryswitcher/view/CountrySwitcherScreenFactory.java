/*
 * Builds a SelectCountryViewBinder from an Activity and a CountryConfig list adapter, either by
 * resolving two stored Dagger providers in get or from ready instances through newInstance. The
 * constructor and create only store the providers, and nothing is resolved until get is called.
 */
package com.obvador.app.client.view.countryswitcher.view;

import android.app.Activity;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySwitcherScreenFactory implements Factory<SelectCountryViewBinder> {
    private final Provider<Activity> activityProvider;
    private final Provider<RxListAdapter<CountryConfig>> adapterProvider;

    public CountrySwitcherScreenFactory(Provider<Activity> activityProvider,
            Provider<RxListAdapter<CountryConfig>> adapterProvider) {
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public SelectCountryViewBinder get() {
        // Each call asks both providers again, so whether the binder receives fresh objects or
        // shared ones depends on how those providers are scoped.
        return newInstance(activityProvider.get(), adapterProvider.get());
    }

    public static CountrySwitcherScreenFactory create(Provider<Activity> activityProvider,
            Provider<RxListAdapter<CountryConfig>> adapterProvider) {
        return new CountrySwitcherScreenFactory(activityProvider, adapterProvider);
    }

    public static SelectCountryViewBinder newInstance(Activity activity, RxListAdapter<CountryConfig> adapter) {
        return new SelectCountryViewBinder(activity, adapter);
    }
}
