/*
 * Registers a Koin factory that builds a new PdpWebDataInteractor, backed by CheckoutRepository,
 * each time a PdpWebDataProvider is requested.
 */
package com.obvador.app.client.product.detail.domain.di

import com.obvador.app.client.domain.interactor.PdpWebDataInteractor
import com.obvador.app.client.domain.interactor.PdpWebDataProvider
import com.obvador.app.client.domain.repository.CheckoutRepository
import org.koin.dsl.module

val productDetailDomainModule = module {
    factory<PdpWebDataProvider> {
        PdpWebDataInteractor(
            pdpWebRepository = get<CheckoutRepository>()
        )
    }
}
