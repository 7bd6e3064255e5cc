/*
 * Turns a LocalOnboarding into a domain Onboarding by passing its page list through the injected
 * list mapper, so each page's conversion rules live in that mapper.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.mapper

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboarding
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboardingPage
import com.obvador.platform.component.onboarding.domain.model.Onboarding
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage

/**
 * Mapper for converting a [LocalOnboarding] into a [Onboarding]
 */
class LocalOnboardingMapper(
    private val onboardingPageListMapper: ListMapper<OnboardingPage, LocalOnboardingPage>
) : Mapper<Onboarding, LocalOnboarding> {
    /**
     * A null pages list becomes an empty list, which gives an Onboarding with no pages instead of
     * failing.
     */
    override fun map(origin: LocalOnboarding): Onboarding {
        return Onboarding(onboardingPageListMapper.map(origin.pages.orEmpty()))
    }
}
