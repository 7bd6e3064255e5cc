/*
 * Registers the product-list domain bindings with Koin: both interactors and the analytics
 * tracker. Each interface is bound twice, once unqualified and once under a qualifier built from
 * "Platform" plus the interface's fully qualified class name, and both bindings build the same
 * implementation.
 */
package com.obvador.platform.component.product.list.domain.di

import com.obvador.platform.component.product.list.domain.analytics.ProductListAnalytics
import com.obvador.platform.component.product.list.domain.analytics.ProductListAnalyticsTracker
import com.obvador.platform.component.product.list.domain.interactor.GetProductListInteractor
import com.obvador.platform.component.product.list.domain.interactor.GetProductListInteractorImpl
import com.obvador.platform.component.product.list.domain.interactor.ProductListByUrlInteractor
import com.obvador.platform.component.product.list.domain.interactor.ProductListByUrlInteractorImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val productListDomainModule = module {
    // factory creates a new instance on every resolution. Koin resolves the two get() calls from
    // the constructor's parameter types, so matching bindings must be loaded from another module.
    factory<GetProductListInteractor> { GetProductListInteractorImpl(get(), get()) }
    factory<GetProductListInteractor>(
        named("Platform${GetProductListInteractor::class.java.name}"),
    ) { GetProductListInteractorImpl(get(), get()) }
    factory<ProductListByUrlInteractor> { ProductListByUrlInteractorImpl(get(), get()) }
    factory<ProductListByUrlInteractor>(
        named("Platform${ProductListByUrlInteractor::class.java.name}"),
    ) { ProductListByUrlInteractorImpl(get(), get()) }
    // get() resolves the AnalyticsRepository that the tracker's constructor takes.
    factory<ProductListAnalytics> { ProductListAnalyticsTracker(get()) }
    factory<ProductListAnalytics>(named("Platform${ProductListAnalytics::class.java.name}")) {
        ProductListAnalyticsTracker(get())
    }
}
