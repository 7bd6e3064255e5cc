package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;

/** Hands out the SDK's Retrofit service interfaces. */
public interface ServiceInterfaceProvider {
    AllowedInteractionsApi getAllowedInteractionsApi();
}
