/*
 * Builds a Koin module that binds six interactor types, each twice: once with no qualifier and
 * once under a name made from "Platform" plus the type's full class name. Both bindings of a type
 * share one definition object. Every binding here is a factory, so each lookup runs the definition
 * again and returns whatever it builds.
 */
package com.obvador.app.platform.domain.di

import com.obvador.app.platform.di.AppConfigInteractorDefinition
import com.obvador.app.platform.di.AppEventInteractorDefinition
import com.obvador.app.platform.di.AppEventObserverDefinition
import com.obvador.app.platform.di.CountryConfigInteractorFactory
import com.obvador.app.platform.di.CountryConfigLoaderFactory
import com.obvador.app.platform.di.UserActionInteractorDefinition
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommand
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.config.CountryConfigInteractor
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object DomainDi {

    val module = module {
        factory<CountryConfigInteractor>(definition = AppConfigInteractorDefinition)
        // The qualifier is plain concatenation with no separator, for example
        // "Platformcom.obvador.app.platform.domain.interactor.config.CountryConfigInteractor", so
        // renaming or moving the interface changes the name that callers must pass to named().
        factory<CountryConfigInteractor>(
            named("Platform" + CountryConfigInteractor::class.java.name),
            AppConfigInteractorDefinition
        )
        factory<ObserveCountryConfig>(definition = CountryConfigLoaderFactory)
        factory<ObserveCountryConfig>(
            named("Platform" + ObserveCountryConfig::class.java.name),
            CountryConfigLoaderFactory
        )
        factory<GetCountryConfig>(definition = CountryConfigInteractorFactory)
        factory<GetCountryConfig>(
            named("Platform" + GetCountryConfig::class.java.name),
            CountryConfigInteractorFactory
        )
        // StoreFirstTimeLaunchUseCase is a typealias of AppEventCommand, so lookups under that
        // name resolve to these same two bindings.
        factory<AppEventCommand>(definition = AppEventObserverDefinition)
        factory<AppEventCommand>(named("Platform" + AppEventCommand::class.java.name), AppEventObserverDefinition)
        factory<AppEventQuery>(definition = AppEventInteractorDefinition)
        factory<AppEventQuery>(named("Platform" + AppEventQuery::class.java.name), AppEventInteractorDefinition)
        factory<InitialUserSetUp>(definition = UserActionInteractorDefinition)
        factory<InitialUserSetUp>(named("Platform" + InitialUserSetUp::class.java.name), UserActionInteractorDefinition)
    }
}
