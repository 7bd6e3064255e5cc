/*
 * Registers the onboarding interactors, the IsAtLeastAndroid13 check and the analytics tracker
 * with Koin as factories, so every lookup builds a new instance. Each block is kept in a local
 * Definition value. The same lambda then backs both the plain registration and the qualified one,
 * so the two cannot drift apart.
 */
package com.obvador.platform.component.onboarding.domain.di

import com.obvador.platform.component.onboarding.domain.analytics.OnboardingAnalytics
import com.obvador.platform.component.onboarding.domain.analytics.OnboardingAnalyticsImpl
import com.obvador.platform.component.onboarding.domain.interactor.GetOnboarding
import com.obvador.platform.component.onboarding.domain.interactor.GetOnboardingForCountry
import com.obvador.platform.component.onboarding.domain.interactor.IsAndroid13OrHigher
import com.obvador.platform.component.onboarding.domain.interactor.IsAtLeastAndroid13
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPageImpl
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * DI [Module] for onboarding.
 *
 * Each definition is registered twice: without a qualifier and under a
 * qualifier made of "Platform" and the type's class name.
 */
val onboardingModule: Module = module {
    // Both dependencies come from get() with no qualifier. The module that provides the repository
    // and the current country config must be loaded in the same Koin context, or lookup fails when
    // this factory first runs.
    val getOnboardingDefinition: Definition<GetOnboarding> = {
        GetOnboardingForCountry(
            onboardingRepository = get(),
            getCurrentCountryConfig = get()
        )
    }
    factory(definition = getOnboardingDefinition)
    // The qualifier uses the fully qualified class name, giving "Platform" +
    // "com.obvador.platform.component.onboarding.domain.interactor.GetOnboarding".
    factory(named("Platform" + GetOnboarding::class.java.name), getOnboardingDefinition)

    // The two get() calls are resolved by the types of the constructor's parameters in order,
    // since no argument names are given.
    val shouldShowNotificationPageDefinition: Definition<ShouldShowNotificationPage> = {
        ShouldShowNotificationPageImpl(
            get(),
            get()
        )
    }
    factory(definition = shouldShowNotificationPageDefinition)
    // Koin keeps both entries because they differ by qualifier even though the type is the same.
    factory(named("Platform" + ShouldShowNotificationPage::class.java.name), shouldShowNotificationPageDefinition)

    val isAtLeastAndroid13Definition: Definition<IsAtLeastAndroid13> = {
        IsAndroid13OrHigher()
    }
    factory(definition = isAtLeastAndroid13Definition)
    factory(named("Platform" + IsAtLeastAndroid13::class.java.name), isAtLeastAndroid13Definition)

    val onboardingAnalyticsDefinition: Definition<OnboardingAnalytics> = {
        OnboardingAnalyticsImpl(analytics = get())
    }
    factory(definition = onboardingAnalyticsDefinition)
    // A caller can request either the plain key or the "Platform"-qualified key, and gets a fresh
    // OnboardingAnalyticsImpl each time.
    factory(named("Platform" + OnboardingAnalytics::class.java.name), onboardingAnalyticsDefinition)
}
