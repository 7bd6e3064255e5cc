/*
 * Registers a scoped WebCheckoutRepository that wraps a separately registered platform repository,
 * taking its collaborators from the Koin graph.
 */
package com.obvador.app.client.di.module.webcheckout

import com.obvador.app.client.data.repository.webcheckout.WebCheckoutRepositoryImpl
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module to provide dependencies related to the WebCheckout feature.
 */
val webCheckoutDiModule = module {
    // A repository instance exists only inside an open Koin scope with this qualifier, and each
    // such scope gets its own instance.
    scope(named("WebCheckoutScopeName")) {
        scoped<WebCheckoutRepository> {
            // The delegate uses a qualifier built from "Platform" plus the interface's class name,
            // so it resolves a different definition from this scoped one.
            WebCheckoutRepositoryImpl(
                delegate = get<WebCheckoutRepository>(named("Platform${WebCheckoutRepository::class.java.name}")),
                webCheckoutApiService = get(),
                authenticationHeadersFactory = get(),
                networkToDomainWebCheckoutPoqResultMapper = get(named("networkToDomainWebCheckoutPoqResultMapperName")),
                javascriptBridgeInterface = get(),
                webCheckoutOrderMapper = get()
            )
        }
    }
}
