/*
 * Declares a Koin module in which every binding is a factory, so each injection builds a new
 * instance. Each of the four interfaces is registered twice, once without a qualifier and once
 * under "Platform" prefixed to the interface's fully qualified class name, so a caller can ask for
 * either definition of the same type; both definitions of a pair construct the same
 * implementation.
 */
package com.obvador.platform.view.productcommon.di

import com.obvador.platform.view.product.review.mapper.ReviewMapper
import com.obvador.platform.view.product.review.mapper.ReviewMapperImpl
import com.obvador.platform.view.productcommon.mapper.ProductDetailToFavouriteItemMapper
import com.obvador.platform.view.productcommon.mapper.ProductDetailToFavouriteItemMapperImpl
import com.obvador.platform.view.productcommon.mapper.ProductDetailToWishlistMapper
import com.obvador.platform.view.productcommon.mapper.ProductDetailToWishlistMapperImpl
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModelImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The product detail view model shared by the product screens and its mappers, each registered
 * unqualified and under "Platform" + its class name.
 */
object ProductCommonDi {

    val module = module {
        // Each get() is resolved by Koin from a constructor parameter type at injection time.
        factory<ProductDetailViewModel> { ProductDetailViewModelImpl(get(), get(), get()) }
        // Class.getName gives the package-qualified name, so the qualifier has no separator, e.g.
        // "Platformcom.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel".
        factory<ProductDetailViewModel>(named("Platform" + ProductDetailViewModel::class.java.name)) {
            ProductDetailViewModelImpl(get(), get(), get())
        }
        factory<ProductDetailToFavouriteItemMapper> { ProductDetailToFavouriteItemMapperImpl(get()) }
        factory<ProductDetailToFavouriteItemMapper>(
            named("Platform" + ProductDetailToFavouriteItemMapper::class.java.name)
        ) { ProductDetailToFavouriteItemMapperImpl(get()) }
        factory<ProductDetailToWishlistMapper> { ProductDetailToWishlistMapperImpl() }
        factory<ProductDetailToWishlistMapper>(named("Platform" + ProductDetailToWishlistMapper::class.java.name)) {
            ProductDetailToWishlistMapperImpl()
        }
        factory<ReviewMapper> { ReviewMapperImpl() }
        factory<ReviewMapper>(named("Platform" + ReviewMapper::class.java.name)) { ReviewMapperImpl() }
    }
}
