package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.product.lookbook.apis.LookbookApi
import com.obvador.app.platform.data.network.apiservice.LookbookDataSource
import com.obvador.app.platform.data.network.apiservice.LookbookRemoteSource
import com.obvador.app.platform.data.network.mapper.LookbookNetworkMapper
import com.obvador.app.platform.data.repository.LookbookRepository
import com.obvador.app.platform.domain.analytics.v1.lookbook.LookbookAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.lookbook.LookbookTracker
import com.obvador.app.platform.domain.interactor.lookbook.LookbookProductsInteractor
import com.obvador.app.platform.domain.interactor.lookbook.LookbookProductsInteractorImpl
import com.obvador.app.platform.domain.repository.LookbookGateway
import com.obvador.app.platform.util.PreferencesHelper
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The lookbook's data and domain: the lookbooks API, its remote source, the repository, the
 * products of an image and the tracker, which the lookbook screen and its Dagger module take.
 */
object LookbookDi {

    val module = module {
        single<LookbookApi> { get<Retrofit>().create(LookbookApi::class.java) }
        factory<LookbookDataSource> { LookbookRemoteSource(get(), get(), PreferencesHelper(get()), LookbookNetworkMapper()) }
        factory<LookbookGateway> { LookbookRepository(get(), get()) }
        factory<LookbookProductsInteractor> { LookbookProductsInteractorImpl(get()) }
        factory<LookbookTracker> { LookbookAnalyticsTracker(get()) }
    }
}
