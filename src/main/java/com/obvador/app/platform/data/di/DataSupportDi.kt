/*
 * Koin module of repository factories. Each repository type is registered unqualified and under
 * "Platform" plus its full class name, both through the same definition, so every lookup in either
 * form builds a new repository.
 */
package com.obvador.app.platform.data.di

import com.obvador.app.platform.di.AppEventRepositoryDefinition
import com.obvador.app.platform.di.BotRepositoryDefinition
import com.obvador.app.platform.di.LocalRepositoryDefinition
import com.obvador.app.platform.di.PreferencesRepositoryDefinition
import com.obvador.app.platform.di.StorageRepositoryDefinition
import com.obvador.app.platform.domain.repository.AppEventRepository
import com.obvador.app.platform.domain.repository.CatalogRepository
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.MightyBotRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DataSupportDi {

    /**
     * The definition object passed in alone decides which implementation a repository gets; the
     * qualifier only selects which registration answers the lookup.
     */
    val module = module {
        factory<AppEventRepository>(definition = AppEventRepositoryDefinition)
        factory<AppEventRepository>(
            named("Platform" + AppEventRepository::class.java.name),
            AppEventRepositoryDefinition
        )
        factory<MightyBotRepository>(definition = BotRepositoryDefinition)
        factory<MightyBotRepository>(named("Platform" + MightyBotRepository::class.java.name), BotRepositoryDefinition)
        // CatalogRepository is built by LocalRepositoryDefinition and CountryConfigRepository,
        // below, by StorageRepositoryDefinition; the definition names do not follow the repository
        // names, so check the definition when tracing a type.
        factory<CatalogRepository>(definition = LocalRepositoryDefinition)
        factory<CatalogRepository>(named("Platform" + CatalogRepository::class.java.name), LocalRepositoryDefinition)
        factory<FeatureConfigRepository>(definition = PreferencesRepositoryDefinition)
        factory<FeatureConfigRepository>(
            named("Platform" + FeatureConfigRepository::class.java.name),
            PreferencesRepositoryDefinition
        )
        factory<CountryConfigRepository>(definition = StorageRepositoryDefinition)
        factory<CountryConfigRepository>(
            named("Platform" + CountryConfigRepository::class.java.name),
            StorageRepositoryDefinition
        )
    }
}
