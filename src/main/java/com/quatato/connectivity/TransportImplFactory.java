/*
 * Creates Retrofit services for the endpoint in the SDK's current state. Each call reads the state
 * again and builds a new Retrofit on the shared HTTP client and Gson. A changed endpoint therefore
 * applies from the next call.
 */
package com.quatato.connectivity;

import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the runtime and design-time services on the host in the current configuration; null
 * while no host is configured.
 */
public final class TransportImplFactory {
    private TransportImplFactory() {
    }

    public static OneRuntimeServiceApi getRuntimeServiceApi(final int sdkVersion) {
        final Retrofit retrofit = createRetrofit();
        return retrofit != null ? retrofit.create(OneRuntimeServiceApi.class) : null;
    }

    public static OneDesignTimeApi getDesignTimeServiceApi() {
        final Retrofit retrofit = createRetrofit();
        return retrofit != null ? retrofit.create(OneDesignTimeApi.class) : null;
    }

    static Retrofit createRetrofit() {
        // The endpoint is read from the state when the call is made, not cached.
        final String endpoint = ConfigurationSelectors.endpointUrl().invoke(ServiceLocator.getStateHolder().getState());
        // A null or empty endpoint gives null here, and both getters then return null, so callers
        // must check for it.
        if (endpoint == null || endpoint.isEmpty()) return null;
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(ServiceLocator.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(ServiceLocator.getGson()))
                .build();
    }
}
