/*
 * Registers one Koin binding that serves NetworkClientFactory requests with a
 * ClientHeadersInterceptorRequestFactory whose six dependencies come from the container.
 */
package com.obvador.app.client.di.module

import com.obvador.app.client.data.network.header.ClientHeadersInterceptorRequestFactory
import com.obvador.app.platform.data.network.factory.NetworkClientFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Network module for the client layer.
 * Contains the network client factory binding.
 */
val clientNetworkModule = module {

    // Created once, on first request, then shared.
    single<NetworkClientFactory> {
        // Dependencies resolve by type, except userAgent, which uses the "userAgentHeader"
        // qualifier.
        ClientHeadersInterceptorRequestFactory(
            userRepository = get(),
            countryConfigRepository = get(),
            authenticatedSignatureHeader = get(),
            userAgent = get(named("userAgentHeader")),
            dynamicYieldLocalStorage = get(),
            privacyRepository = get(),
        )
    }
}
