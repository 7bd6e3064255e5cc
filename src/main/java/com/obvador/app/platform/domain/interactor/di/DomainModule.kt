/*
 * Declares Koin factory bindings for domain-layer interactors, so every resolution builds a fresh
 * instance. AuthenticationSetup's constructor pulls four collaborators from the graph, including
 * the UserIdProvider bound here to UserProfileIdProvider. Koin resolves these when the factory
 * runs, not when the module is declared, so the order of bindings inside the block doesn't matter.
 * Product one-size checking and size category resolution are bound to their implementations
 * through their interfaces.
 */
package com.obvador.app.platform.domain.interactor.di

import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.domain.interactor.authentication.AuthenticationSetup
import com.obvador.app.platform.domain.interactor.login.UserIdProvider
import com.obvador.app.platform.domain.interactor.login.UserProfileIdProvider
import com.obvador.app.platform.domain.interactor.product.HasProductOneSizeUseCase
import com.obvador.app.platform.domain.interactor.product.ProductOneSizeChecker
import com.obvador.app.platform.domain.interactor.product.ProductSizeCategoryResolver
import com.obvador.app.platform.domain.interactor.product.ProductSizeCategoryResolverImpl
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

val domainModule = module {

    // Authentication setup, registered both unqualified and under the "Platform" qualifier
    val authenticationSetup: Definition<AuthenticationSetup> = {
        AuthenticationSetup(
            get<UserIdProvider>(),
            get<CreateAndSaveDefaultUser>(),
            get<MyAccountAnalytics>(),
            get<UserTracker>()
        )
    }
    factory(definition = authenticationSetup)
    // The qualifier is the prefix joined to the fully qualified class name, giving
    // named("Platformcom.obvador.app.platform.domain.interactor.authentication.AuthenticationSetup"),
    // so callers must build the same string to resolve it.
    factory(named("Platform" + AuthenticationSetup::class.java.name), authenticationSetup)
    factory<UserIdProvider> { UserProfileIdProvider(get()) }

    factory<HasProductOneSizeUseCase> { ProductOneSizeChecker() }
    // The bare get() takes its type from ProductSizeCategoryResolverImpl's constructor parameter,
    // so that type must be bound in a loaded module or resolution fails.
    factory<ProductSizeCategoryResolver> { ProductSizeCategoryResolverImpl(get()) }
}
