/*
 * Registers in Koin how onboarding data is read: a storage backed by JsonLocalOnboardingStorage,
 * and a repository built from a resolved dependency and a chain of mappers created in place. Both
 * are factories, so every lookup builds new objects. Each binding can be asked for with no
 * qualifier or under the "Platform" name, but the two names behave differently for the repository.
 */
package com.obvador.platform.component.onboarding.data.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.JsonLocalOnboardingStorage
import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.LocalOnboardingStorage
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.LocalOnboardingMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.LocalOnboardingPageMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.OnboardingTemplateMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.OnboardingThemeMapper
import com.obvador.platform.component.onboarding.data.repository.OnboardingRepositoryImpl
import com.obvador.platform.component.onboarding.domain.repository.OnboardingRepository
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Onboarding storage and repository, each registered unqualified and under "Platform" + its class
 * name.
 */
object OnboardingDataDi {

    val module = module {
        // The one constructor argument is resolved by its parameter type from the unqualified
        // bindings of the same container; if none exists, the lookup fails when the storage is
        // requested, not when the module loads.
        factory<LocalOnboardingStorage> { JsonLocalOnboardingStorage(get()) }
        // The qualifier is "Platform" joined with no separator to the interface's fully qualified
        // name, giving
        // "Platformcom.obvador.platform.component.onboarding.data.datasource.local.localstorage.LocalOnboardingStorage".
        // This copy constructs its own storage rather than delegating to the unqualified one.
        factory<LocalOnboardingStorage>(named("Platform" + LocalOnboardingStorage::class.java.name)) {
            JsonLocalOnboardingStorage(get())
        }
        // The pages read from the asset become the domain pages, each by its behaviour.
        factory<OnboardingRepository> {
            // The mappers nest from the inside out: the template and theme mappers feed
            // LocalOnboardingPageMapper, ListMapper applies that mapper to each element of a list,
            // LocalOnboardingMapper wraps the list mapper, and PoqResultMapper wraps the whole
            // chain. The first argument is resolved by type.
            OnboardingRepositoryImpl(
                get(),
                PoqResultMapper(LocalOnboardingMapper(ListMapper(LocalOnboardingPageMapper(OnboardingTemplateMapper(), OnboardingThemeMapper()))))
            )
        }
        // This named copy delegates to the unqualified binding instead of building its own, so
        // rebinding the unqualified OnboardingRepository changes what this name returns too. Both
        // are factories, so each lookup still gets a new repository.
        factory<OnboardingRepository>(named("Platform" + OnboardingRepository::class.java.name)) { get<OnboardingRepository>() }
    }
}
