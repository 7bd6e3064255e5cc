/*
 * Registers Koin factories for the swipe-to-like save and count use cases and for analytics. Each
 * binding creates a new instance on every lookup. Constructor dependencies are resolved from the
 * container by get().
 */
package com.obvador.platform.component.swipetolike.domain.di

import com.obvador.platform.component.swipetolike.domain.analytics.SwipeToLikeAnalytics
import com.obvador.platform.component.swipetolike.domain.analytics.SwipeToLikeAnalyticsImpl
import com.obvador.platform.component.swipetolike.domain.interactor.GetSwipeToLikeCountInteractor
import com.obvador.platform.component.swipetolike.domain.interactor.GetSwipeToLikeCountUseCase
import com.obvador.platform.component.swipetolike.domain.interactor.SaveSwipeToLikeBookmarkInteractor
import com.obvador.platform.component.swipetolike.domain.interactor.SaveSwipeToLikeBookmarkUseCase
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each definition is registered twice: unqualified and under a "Platform"-prefixed name
val module = module {
    // Both constructor arguments are resolved by type through get(). Matching definitions must
    // exist in the container, or resolution fails when this use case is requested.
    val saveSwipeToLikeBookmarkDefinition: Definition<SaveSwipeToLikeBookmarkUseCase> = {
        SaveSwipeToLikeBookmarkInteractor(
            get(),
            get()
        )
    }
    // Each factory call registers its definition in the module. The second uses a qualifier made
    // of the interface's fully qualified class name prefixed with Platform, so callers can request
    // this binding by that name.
    listOf(
        factory(definition = saveSwipeToLikeBookmarkDefinition),
        factory(
            named("Platform" + SaveSwipeToLikeBookmarkUseCase::class.java.name),
            saveSwipeToLikeBookmarkDefinition
        )
    )

    // Follows the save binding's pattern. The two get() calls are resolved by type when a
    // GetSwipeToLikeCountUseCase is requested.
    val getSwipeToLikeCountDefinition: Definition<GetSwipeToLikeCountUseCase> = {
        GetSwipeToLikeCountInteractor(
            get(),
            get()
        )
    }
    listOf(
        factory(definition = getSwipeToLikeCountDefinition),
        factory(
            named("Platform" + GetSwipeToLikeCountUseCase::class.java.name),
            getSwipeToLikeCountDefinition
        )
    )

    // The analytics implementation needs only an AnalyticsRepository from the container.
    val swipeToLikeAnalyticsDefinition: Definition<SwipeToLikeAnalytics> = { SwipeToLikeAnalyticsImpl(get()) }
    // Both registrations share one definition lambda, so qualified and unqualified lookups build
    // identical but separate instances.
    listOf(
        factory(definition = swipeToLikeAnalyticsDefinition),
        factory(
            named("Platform" + SwipeToLikeAnalytics::class.java.name),
            swipeToLikeAnalyticsDefinition
        )
    )
}
