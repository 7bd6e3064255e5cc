/*
 * Sets the adapter, view binder and view model fields of the select-country activity from values
 * passed in, with one static method per field. Each method only assigns the reference, so the
 * three can be called in any order, and a second call overwrites the earlier value.
 */
package com.obvador.app.client.view.countryswitcher.view;

import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel;
import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.view.ContentView;

public final class SelectCountryActivityInjector {
    public static void injectAdapter(LiverpoolFCCountrySwitcherSelectCountryActivity instance, RxListAdapter<CountryConfig> adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewDelegate(LiverpoolFCCountrySwitcherSelectCountryActivity instance, ContentView<CountrySwitcherViewModel> viewBinder) {
        instance.viewBinder = viewBinder;
    }

    public static void injectState(LiverpoolFCCountrySwitcherSelectCountryActivity instance, CountrySwitcherViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
