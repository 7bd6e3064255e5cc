/*
 * Registers analytics trackers in Koin, each as a factory, so every lookup builds a new tracker.
 * Four v1 trackers get two bindings each, one unqualified and one qualified. Both bindings of a
 * pair are built by duplicate lambdas rather than a shared definition object. The remaining
 * trackers have only one binding. Constructor arguments are resolved by type, so every type they
 * need must be registered in some loaded module.
 */
package com.obvador.app.platform.domain.analytics.v1.di

import com.obvador.app.platform.domain.analytics.v1.bag.BagAnalytics
import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.analytics.v1.banners.BannerAnalytics
import com.obvador.app.platform.domain.analytics.v1.banners.BannerTracker
import com.obvador.app.platform.domain.analytics.v1.filter.FilterAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.filter.FilterTracker
import com.obvador.app.platform.domain.analytics.v1.user.UserAnalytics
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v1.load.ProductListLoadAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.load.ProductListLoadTracker
import com.obvador.app.platform.domain.analytics.v1.search.SearchAnalytics
import com.obvador.app.platform.domain.analytics.v1.search.SearchTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.CatalogueAnalytics
import com.obvador.app.platform.domain.analytics.v2.catalogue.CatalogueTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.ProductFilterAnalytics
import com.obvador.app.platform.domain.analytics.v2.catalogue.ProductFilterTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.SearchResultsAnalytics
import com.obvador.app.platform.domain.analytics.v2.catalogue.SearchResultsTracker
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Analytics v1 trackers, each registered unqualified and under "Platform" + its class name, and the
 * v2 account analytics that the legacy account screens take, and the filter trackers of the static filters screen.
 */
object AnalyticsDi {

    val module = module {
        factory<BagTracker> { BagAnalytics(get()) }
        // The qualifier joins "Platform" to the fully qualified class name with nothing between,
        // for example "Platformcom.obvador.app.platform.domain.analytics.v1.bag.BagTracker".
        factory<BagTracker>(named("Platform" + BagTracker::class.java.name)) { BagAnalytics(get()) }
        factory<BannerTracker> { BannerAnalytics(get()) }
        factory<BannerTracker>(named("Platform" + BannerTracker::class.java.name)) { BannerAnalytics(get()) }
        // UserAnalytics takes two dependencies. Its two bindings each build a separate instance
        // with its own lookups.
        factory<UserTracker> { UserAnalytics(get(), get()) }
        factory<UserTracker>(named("Platform" + UserTracker::class.java.name)) { UserAnalytics(get(), get()) }
        factory<ProductListLoadTracker> { ProductListLoadAnalyticsTracker(get()) }
        factory<ProductListLoadTracker>(named("Platform" + ProductListLoadTracker::class.java.name)) { ProductListLoadAnalyticsTracker(get()) }
        // This is bound to its concrete class, so callers must ask for MyAccountAnalytics itself.
        factory { MyAccountAnalytics(get(), get()) }
        // From here on, each tracker has only an unqualified binding. A lookup with a "Platform"
        // qualifier finds nothing for these types.
        factory<SearchTracker> { SearchAnalytics(get()) }
        factory<SearchResultsTracker> { SearchResultsAnalytics(get()) }
        factory<CatalogueTracker> { CatalogueAnalytics(get()) }
        factory<FilterTracker> { FilterAnalyticsTracker(get()) }
        factory<ProductFilterTracker> { ProductFilterAnalytics(get()) }
    }
}
