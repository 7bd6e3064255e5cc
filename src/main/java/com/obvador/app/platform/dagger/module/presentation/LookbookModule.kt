/*
 * Supplies the lookbook activity's Dagger graph with its use case and data sources. The interactor
 * interface is bound to a Dagger-supplied implementation. The gateway, tracker and product
 * repository are fetched from Koin each time one is requested, so Koin must be started before this
 * module provides anything.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.analytics.v1.lookbook.LookbookTracker
import com.obvador.app.platform.domain.interactor.lookbook.LookbookProductsInteractor
import com.obvador.app.platform.domain.interactor.lookbook.LookbookProductsInteractorImpl
import com.obvador.app.platform.domain.repository.LookbookGateway
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.view.lookbook.LookbookActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Dagger presentation module for the [LookbookActivity] contents and behaviour.
 */
@Module
class LookbookModule : BaseActivityModule<LookbookActivity>(), KoinComponent {

    /**
     * Dagger supplies the implementation, and this method exposes it under the interface type that
     * consumers request.
     */
    @Provides
    fun bindLookbookUseCase(useCase: LookbookProductsInteractorImpl): LookbookProductsInteractor {
        return useCase
    }

    @Provides
    fun provideLookbookRepository(): LookbookGateway {

        return get<LookbookGateway>()
    }

    @Provides
    fun provideLookbookAnalytics(): LookbookTracker {

        return get<LookbookTracker>()
    }

    /**
     * @return [ProductRepository] instance, resolved from Koin.
     */
    @Provides
    fun provideSharedRepository(): ProductRepository {

        return get<ProductRepository>()
    }
}
