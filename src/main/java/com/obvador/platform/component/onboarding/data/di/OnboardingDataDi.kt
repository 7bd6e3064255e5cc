package com.obvador.platform.component.onboarding.data.di

import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.JsonLocalOnboardingStorage
import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.LocalOnboardingStorage
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Onboarding storage, each registered unqualified and under "Platform" + its class name.
 */
object OnboardingDataDi {

    val module = module {
        factory<LocalOnboardingStorage> { JsonLocalOnboardingStorage(get()) }
        factory<LocalOnboardingStorage>(named("Platform" + LocalOnboardingStorage::class.java.name)) {
            JsonLocalOnboardingStorage(get())
        }
    }
}
