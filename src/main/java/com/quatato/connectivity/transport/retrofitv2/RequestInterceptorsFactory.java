package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors;
import com.quatato.android.state.SdkState;

import okhttp3.Interceptor;

/** The interceptors the SDK's HTTP clients share. */
public final class RequestInterceptorsFactory {
    private RequestInterceptorsFactory() {
    }

    /** Marks the requests made while the SDK is in design time. */
    public static Interceptor getDesignTimeRequestInterceptor() {
        return chain -> {
            final SdkState state = ServiceLocator.getStateHolder().getState();
            if (SdkModeSelectors.isInDesignTimeMode(state)) {
                return chain.proceed(chain.request().newBuilder().header("X-Quatato-Design-Time", "true").build());
            }
            return chain.proceed(chain.request());
        };
    }
}
