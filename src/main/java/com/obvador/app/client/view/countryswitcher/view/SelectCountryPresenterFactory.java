/*
 * Builds a ChangeCountryViewBinder from an Activity, a MessageBinding and a CountryConfig list
 * adapter. The constructor and create only keep the three Dagger providers. get resolves them at
 * call time and hands the results to newInstance, which can also be called directly with ready
 * instances.
 */
package com.obvador.app.client.view.countryswitcher.view;

import android.app.Activity;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.presentation.system.MessageBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryPresenterFactory implements Factory<ChangeCountryViewBinder> {
    private final Provider<Activity> activityProvider;
    /**
     * Named systemProvider, it supplies the MessageBinding that becomes the binder's second
     * constructor argument.
     */
    private final Provider<MessageBinding> systemProvider;
    private final Provider<RxListAdapter<CountryConfig>> adapterProvider;

    public SelectCountryPresenterFactory(Provider<Activity> activityProvider,
            Provider<MessageBinding> systemProvider, Provider<RxListAdapter<CountryConfig>> adapterProvider) {
        this.activityProvider = activityProvider;
        this.systemProvider = systemProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ChangeCountryViewBinder get() {
        // Providers are read in the order activity, message binding, adapter, which is the
        // parameter order of newInstance and of the ChangeCountryViewBinder constructor.
        return newInstance(activityProvider.get(), systemProvider.get(), adapterProvider.get());
    }

    public static SelectCountryPresenterFactory create(
            Provider<Activity> activityProvider,
            Provider<MessageBinding> systemProvider,
            Provider<RxListAdapter<CountryConfig>> adapterProvider) {
        return new SelectCountryPresenterFactory(activityProvider, systemProvider, adapterProvider);
    }

    public static ChangeCountryViewBinder newInstance(Activity activity,
            MessageBinding systemMessage,
            RxListAdapter<CountryConfig> adapter) {
        return new ChangeCountryViewBinder(activity, systemMessage, adapter);
    }
}
