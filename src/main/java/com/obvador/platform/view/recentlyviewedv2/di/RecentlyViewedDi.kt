/*
 * Registers Koin definitions for the recently viewed feature: a data contract, a coordinator view
 * model built on it, mappers from product details to product cards, a carousel adapter factory and
 * a grid layout manager. The coordinator view model resolves the data contract by type and the
 * list mapper by qualifier, and that list mapper resolves the single-item mapper under
 * mapperClassName. Several definitions appear twice, with the second copy registered as a factory
 * under a "Platform" qualifier. The products source, pricing and view holder factory dependencies
 * must already be resolvable in the Koin graph.
 */
package com.obvador.platform.view.recentlyviewedv2.di

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.recentlyviewedv2.mapper.ProductCardMapper as ProductDetailToProductCardMapper
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.factory.DefaultProductCarouselAdapterFactory
import com.obvador.platform.view.recentlyviewedv2.ui.detail.adapter.factory.ProductCarouselAdapterFactory
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedDataContract
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedDataViewModel
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The mapper's fully qualified class name serves as the qualifier for both its registration and
 * its lookups, so renaming the class keeps both sides in step.
 */
val mapperClassName: String = ProductDetailToProductCardMapper::class.java.name

/**
 * Recently Viewed module registration.
 *
 * Besides its own definition, each single and factory is also registered as a factory
 * under a qualifier made of the original qualifier value, "Platform" and the type name.
 */
val recentlyViewedModule = module {
    // As a single, every unqualified lookup, such as the coordinator's, shares one instance, while
    // each "Platform" lookup builds a fresh, unshared one.
    single<RecentlyViewedDataContract> {
        RecentlyViewedDataViewModel(
            observeRecentlyViewedProducts = get()
        )
    }
    factory<RecentlyViewedDataContract>(named("Platform" + RecentlyViewedDataContract::class.java.name)) {
        RecentlyViewedDataViewModel(
            observeRecentlyViewedProducts = get()
        )
    }
    // This is exposed as the coordinator type but built as the detail implementation, and its
    // mapper qualifier string must match the list mapper's registration exactly.
    viewModel<RecentlyViewedCoordinatorViewModel> {
        RecentlyViewedDetailViewModel(
            recentlyViewedViewModel = get(),
            productDetailToProductCardListMapper = get(named("productDetailToProductCardListMapper"))
        )
    }
    factory<Mapper<List<ProductCard>, List<ProductDetail>>>(named("productDetailToProductCardListMapper")) {
        // This wraps the single-item mapper, resolved by mapperClassName, so that mapper must stay
        // registered under that same qualifier.
        ListMapper(
            get<Mapper<ProductCard, ProductDetail>>(named(mapperClassName))
        )
    }
    factory<Mapper<List<ProductCard>, List<ProductDetail>>>(
        named("productDetailToProductCardListMapper" + "Platform" + Mapper::class.java.name)
    ) {
        ListMapper(
            get<Mapper<ProductCard, ProductDetail>>(named(mapperClassName))
        )
    }
    factory<Mapper<ProductCard, ProductDetail>>(named(mapperClassName)) {
        ProductDetailToProductCardMapper(
            getPricing = get()
        )
    }
    factory<Mapper<ProductCard, ProductDetail>>(named(mapperClassName + "Platform" + Mapper::class.java.name)) {
        ProductDetailToProductCardMapper(
            getPricing = get()
        )
    }
    factory<ProductCarouselAdapterFactory> {
        DefaultProductCarouselAdapterFactory(
            uiProductCardItemViewHolderFactory = get()
        )
    }
    factory<ProductCarouselAdapterFactory>(named("Platform" + ProductCarouselAdapterFactory::class.java.name)) {
        DefaultProductCarouselAdapterFactory(
            uiProductCardItemViewHolderFactory = get()
        )
    }
    // Callers must pass a Context as a parameter. The 2 gives two grid columns, and a new manager
    // is created per lookup because one LayoutManager cannot be attached to two RecyclerViews.
    factory<RecyclerView.LayoutManager>(named("recentlyViewedDetailRecyclerViewAdapterName")) { (context: Context) ->
        GridLayoutManager(context, 2)
    }
    factory<RecyclerView.LayoutManager>(
        named("recentlyViewedDetailRecyclerViewAdapterName" + "Platform" + RecyclerView.LayoutManager::class.java.name)
    ) { (context: Context) ->
        GridLayoutManager(context, 2)
    }
}
