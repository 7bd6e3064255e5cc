/*
 * Creates services from a Store passed in at construction, rather than from the global state
 * holder.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;
import com.quatato.android.state.SdkState;
import com.quatato.sdk.state.Store;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds each service on the host in the given store's configuration at the time it is asked for.
 */
public final class ServiceInterfaceProviderImpl implements ServiceInterfaceProvider {
    private final Store<SdkState> store;

    public ServiceInterfaceProviderImpl(final Store<SdkState> store) {
        this.store = store;
    }

    @Override
    public AllowedInteractionsApi getAllowedInteractionsApi() {
        // A new Retrofit is built on every call, using the store's endpoint at that moment and the
        // HTTP client and Gson from ServiceLocator, so later endpoint changes reach the next
        // service asked for.
        return new Retrofit.Builder()
                .baseUrl(ConfigurationSelectors.endpointUrl().invoke(store.getState()))
                .client(ServiceLocator.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(ServiceLocator.getGson()))
                .build()
                .create(AllowedInteractionsApi.class);
    }
}
