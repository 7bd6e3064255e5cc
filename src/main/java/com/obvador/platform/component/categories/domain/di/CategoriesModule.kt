/*
 * Registers Koin factories for the category-tree use case and the deep-link resolver, each bound
 * once without a qualifier and once under "Platform" plus the interface's class name. Being
 * factories, every injection builds a new instance, with constructor arguments looked up by type
 * in the Koin graph at that moment.
 */
package com.obvador.platform.component.categories.domain.di

import com.obvador.platform.component.categories.domain.interactor.DeepLinkResolver
import com.obvador.platform.component.categories.domain.interactor.DeepLinkResolverImpl
import com.obvador.platform.component.categories.domain.interactor.GetCategoryTreeInteractor
import com.obvador.platform.component.categories.domain.interactor.GetCategoryTreeUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val categoriesModule: Module = module {

    factory<GetCategoryTreeUseCase> definition@{
        // Both get() calls need a GetCountryConfig and a CategoryRepository definition in a loaded
        // module, or Koin throws when this factory runs.
        GetCategoryTreeInteractor(
            getCurrentCountryConfig = get(),
            categoriesRepository = get()
        )
    }

    // Same definition, also registered under a platform-qualified name.
    factory<GetCategoryTreeUseCase>(named("Platform" + GetCategoryTreeUseCase::class.java.name)) definition@{
        GetCategoryTreeInteractor(
            getCurrentCountryConfig = get(),
            categoriesRepository = get()
        )
    }

    factory<DeepLinkResolver> definition@{
        DeepLinkResolverImpl(
            getDeepLinkFromUriLink = get(),
            uriValidator = get()
        )
    }

    // Same definition, also registered under a platform-qualified name.
    factory<DeepLinkResolver>(named("Platform" + DeepLinkResolver::class.java.name)) definition@{
        DeepLinkResolverImpl(
            getDeepLinkFromUriLink = get(),
            uriValidator = get()
        )
    }
}
