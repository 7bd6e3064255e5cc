/*
 * Builds a Koin module that binds three interactor types twice each, unqualified and under
 * "Platform" plus the full class name. Both bindings of a type share one definition object, and
 * both are factories, so every lookup runs that definition again.
 */
package com.obvador.app.platform.domain.di

import com.obvador.app.platform.di.UserEventInteractorDefinition
import com.obvador.app.platform.di.UserProfileInteractorDefinition
import com.obvador.app.platform.di.UserSessionInteractorDefinition
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.interactor.UserSessionInteractor
import com.obvador.platform.user.domain.interactor.UserSessionObserver
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DomainSupportDi {

    val module = module {
        factory<ObserveUserLoggedIn>(definition = UserEventInteractorDefinition)
        factory<ObserveUserLoggedIn>(
            named("Platform" + ObserveUserLoggedIn::class.java.name),
            UserEventInteractorDefinition
        )
        factory<UserSessionInteractor>(definition = UserProfileInteractorDefinition)
        factory<UserSessionInteractor>(
            named("Platform" + UserSessionInteractor::class.java.name),
            UserProfileInteractorDefinition
        )
        // UserSessionObserver is bound to UserSessionInteractorDefinition, while
        // UserSessionInteractor is bound to UserProfileInteractorDefinition; the names do not line
        // up, so check each definition before swapping them.
        factory<UserSessionObserver>(definition = UserSessionInteractorDefinition)
        factory<UserSessionObserver>(
            named("Platform" + UserSessionObserver::class.java.name),
            UserSessionInteractorDefinition
        )
    }
}
