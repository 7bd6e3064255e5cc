/*
 * Provides StoreListAdapterFactory: get() obtains a StoreAdapterFactory from adapterProvider and
 * returns ViewAdapterModule.storeAdapter applied to it, after a non-null check. ViewAdapterModule
 * is also the module CityFindStoreTabSubcomponent installs, and nothing is cached between calls.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.store.StoreAdapterFactory;
import com.obvador.app.platform.view.store.StoreListAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreControllerFactory implements Factory<StoreListAdapterFactory> {
    private final ViewAdapterModule module;

    private final Provider<StoreAdapterFactory> adapterProvider;

    public StoreControllerFactory(ViewAdapterModule module,
                                  Provider<StoreAdapterFactory> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    public static StoreControllerFactory create(ViewAdapterModule module,
                                                Provider<StoreAdapterFactory> adapterProvider) {
        return new StoreControllerFactory(module, adapterProvider);
    }

    /**
     * Static form; checkNotNullFromProvides throws NullPointerException if storeAdapter returns
     * null.
     */
    public static StoreListAdapterFactory proxyStoreAdapter(ViewAdapterModule instance,
                                                             StoreAdapterFactory adapter) {
        return Preconditions.checkNotNullFromProvides(instance.storeAdapter(adapter));
    }

    @Override
    public StoreListAdapterFactory get() {
        // adapterProvider is queried on every call before the module is invoked.
        return proxyStoreAdapter(module, adapterProvider.get());
    }
}
