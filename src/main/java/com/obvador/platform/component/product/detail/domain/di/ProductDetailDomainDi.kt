/*
 * Registers the product detail domain objects in Koin: interactors that load one product detail or
 * a list of them, observe and save recently viewed ids, observe recently viewed product details,
 * and the product detail analytics. Every binding is a factory whose constructor arguments are
 * resolved by type from unqualified bindings, so each lookup builds a new object. All of them
 * except the recently viewed product details interactor also have a copy under "Platform" plus the
 * interface's fully qualified name. Each such copy builds its own instance rather than resolving
 * the unqualified one.
 */
package com.obvador.platform.component.product.detail.domain.di

import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalyticsImpl
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetailImpl
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetailList
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetailListImpl
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.ObserveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.ObserveRecentlyViewedIdsImpl
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIdsImpl
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.ObserveRecentlyViewedProductDetails
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.ObserveRecentlyViewedProductDetailsImpl
import com.obvador.platform.component.product.detail.domain.mapper.RecentlyViewedIdsMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Product detail interactors and analytics, each registered unqualified and under "Platform" +
 * its class name.
 */
object ProductDetailDomainDi {

    val module = module {
        // Both arguments are resolved by their parameter types. The named copy below repeats the
        // same construction, so a change to the constructor must be made in both places.
        factory<GetProductDetailList> { GetProductDetailListImpl(get(), get()) }
        factory<GetProductDetailList>(named("Platform" + GetProductDetailList::class.java.name)) {
            GetProductDetailListImpl(get(), get())
        }
        // GetProductDetailImpl takes a single dependency. Its named copy is written on one line
        // but is built the same way.
        factory<GetProductDetail> { GetProductDetailImpl(get()) }
        factory<GetProductDetail>(named("Platform" + GetProductDetail::class.java.name)) { GetProductDetailImpl(get()) }
        factory<ObserveRecentlyViewedIds> { ObserveRecentlyViewedIdsImpl(get(), get()) }
        factory<ObserveRecentlyViewedIds>(named("Platform" + ObserveRecentlyViewedIds::class.java.name)) {
            ObserveRecentlyViewedIdsImpl(get(), get())
        }
        // This interactor has no "Platform"-named copy, so a lookup under that name fails. Its
        // third argument is built here rather than resolved: a ListMapper that applies
        // RecentlyViewedIdsMapper to each element.
        factory<ObserveRecentlyViewedProductDetails> {
            ObserveRecentlyViewedProductDetailsImpl(get(), get(), ListMapper(RecentlyViewedIdsMapper()))
        }
        factory<SaveRecentlyViewedIds> { SaveRecentlyViewedIdsImpl(get(), get()) }
        factory<SaveRecentlyViewedIds>(named("Platform" + SaveRecentlyViewedIds::class.java.name)) {
            SaveRecentlyViewedIdsImpl(get(), get())
        }
        // As a factory, every class that injects the analytics gets its own
        // ProductDetailAnalyticsImpl. The two arguments are resolved by type in the same way as
        // for the interactors above.
        factory<ProductDetailAnalytics> { ProductDetailAnalyticsImpl(get(), get()) }
        factory<ProductDetailAnalytics>(named("Platform" + ProductDetailAnalytics::class.java.name)) {
            ProductDetailAnalyticsImpl(get(), get())
        }
    }
}
