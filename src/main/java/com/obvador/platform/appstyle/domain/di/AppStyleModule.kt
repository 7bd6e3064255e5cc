/*
 * Registers AppStyleInteractor twice as Koin factories, once unqualified and once under a
 * "Platform"-prefixed class-name qualifier, so each request builds a new AppStyleInteractorImpl.
 */
package com.obvador.platform.appstyle.domain.di

import com.obvador.platform.appstyle.domain.interactor.AppStyleInteractor
import com.obvador.platform.appstyle.domain.interactor.AppStyleInteractorImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App style [Module].
 */
val appStyleModule: Module = module {

    factory<AppStyleInteractor> {
        // get() resolves the AppStyleRepository argument by type, so a loaded module must define
        // one or Koin fails when this is injected.
        AppStyleInteractorImpl(get())
    }

    // Same definition, also registered under the platform qualifier
    factory<AppStyleInteractor>(named("Platform" + AppStyleInteractor::class.java.name)) {
        // Being a factory, this never shares an instance with the unqualified definition.
        AppStyleInteractorImpl(get())
    }
}
