/*
 * Builds a Koin module whose definitions are all factories, so every lookup creates a new view
 * model, adapter or view holder factory rather than sharing one instance between screens.
 */
package com.obvador.platform.uicomponents.di

import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModelImpl
import com.obvador.platform.uicomponents.productcarousel.adapter.BaseProductCarouselAdapter
import com.obvador.platform.uicomponents.productcarousel.adapter.ProductCarouselAdapter
import com.obvador.platform.uicomponents.productcarousel.adapter.factory.ProductCardViewHolderFactory
import com.obvador.platform.uicomponents.productcarousel.adapter.factory.ProductCardViewHolderFactoryImpl
import com.obvador.platform.uicomponents.productcarousel.viewmodel.ProductCarouselViewModel
import com.obvador.platform.uicomponents.productcarousel.viewmodel.ProductCarouselViewModelImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Product card and carousel view models, the carousel's adapter and view holder factory, each registered unqualified and under "Platform" + its class name.
 */
object UiComponentsModule {

    val module = module {
        // The single constructor argument is resolved by Koin through get() by its type, without a
        // qualifier.
        factory<ProductCardViewModel> { ProductCardViewModelImpl(get()) }
        factory<ProductCardViewModel>(named("Platform" + ProductCardViewModel::class.java.name)) {
            ProductCardViewModelImpl(get())
        }
        // The view holder factory takes no arguments, so both bindings build the same default
        // object.
        factory<ProductCardViewHolderFactory> { ProductCardViewHolderFactoryImpl() }
        factory<ProductCardViewHolderFactory>(named("Platform" + ProductCardViewHolderFactory::class.java.name)) {
            ProductCardViewHolderFactoryImpl()
        }
        // Bound under the star-projected base type, so callers must request
        // BaseProductCarouselAdapter rather than ProductCarouselAdapter; the name uses the raw
        // base class's Java name, without type arguments.
        factory<BaseProductCarouselAdapter<*, *>> { ProductCarouselAdapter(get()) }
        factory<BaseProductCarouselAdapter<*, *>>(named("Platform" + BaseProductCarouselAdapter::class.java.name)) {
            ProductCarouselAdapter(get())
        }
        // The carousel view model is built with no dependencies, under both bindings.
        factory<ProductCarouselViewModel> { ProductCarouselViewModelImpl() }
        factory<ProductCarouselViewModel>(named("Platform" + ProductCarouselViewModel::class.java.name)) {
            ProductCarouselViewModelImpl()
        }
    }
}
