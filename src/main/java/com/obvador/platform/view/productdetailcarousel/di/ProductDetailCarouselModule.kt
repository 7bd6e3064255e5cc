/*
 * Registers Koin factories that build the product detail carousel view model and the mappers that
 * turn product details into product cards. The view model receives a list mapper looked up by
 * qualifier. That list mapper wraps a single-item ProductDetailCarouselMapper looked up by its own
 * qualifier, which gets its PriceCalculator by type. Each binding also has a twin under a
 * Platform-suffixed qualifier that builds the same class. Being factories, every lookup creates a
 * new instance.
 */
package com.obvador.platform.view.productdetailcarousel.di

import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.productdetailcarousel.mapper.ProductDetailCarouselMapper
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Presentation layer dependency injection module. This module contains the ViewModel and the
 * mappers for the ProductDetailCarousel View Module.
 */
val productDetailCarouselModule: Module = module {
    // Unqualified default binding; the qualifier strings passed to get must match those registered
    // below exactly, or resolution fails when the view model is requested.
    factory<ProductDetailCarouselViewModelContract> {
        ProductDetailCarouselViewModelImpl(
            get(),
            get(
                named("productDetailToProductCardListMapperProductCarousel")
            )
        )
    }

    // platform implementation
    factory<ProductDetailCarouselViewModelContract>(named("Platform${ProductDetailCarouselViewModelContract::class.java.name}")) {
        // Qualifier is built from the contract's fully qualified Java class name.
        ProductDetailCarouselViewModelImpl(
            get(),
            get(
                named("productDetailToProductCardListMapperProductCarousel")
            )
        )
    }

    // product detail list to product card mapper
    factory<Mapper<List<ProductCard>, List<ProductDetail>>>(
        named("productDetailToProductCardListMapperProductCarousel")
    ) {
        // Wraps the single-item carousel mapper.
        ListMapper(get(named("productDetailToProductCardMapperProductCarousel")))
    }

    // platform mapper implementation
    factory<Mapper<List<ProductCard>, List<ProductDetail>>>(
        named(
            "productDetailToProductCardListMapperProductCarouselPlatform${Mapper::class.java.name}"
        )
    ) {
        // Still resolves the non-platform item mapper, not the Platform-named one.
        ListMapper(get(named("productDetailToProductCardMapperProductCarousel")))
    }

    // product detail to product card mapper
    factory<Mapper<ProductCard, ProductDetail>>(named("productDetailToProductCardMapperProductCarousel")) {
        // get() resolves the constructor's only dependency, PriceCalculator, by type.
        ProductDetailCarouselMapper(get())
    }

    // platform mapper implementation
    factory<Mapper<ProductCard, ProductDetail>>(
        named(
            "productDetailToProductCardMapperProductCarouselPlatform${Mapper::class.java.name}"
        )
    ) {
        ProductDetailCarouselMapper(get())
    }
}
