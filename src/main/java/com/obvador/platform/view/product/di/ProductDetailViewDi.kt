/*
 * Declares the product page's Koin module: mappers, a navigator, the sections' view models, a
 * share link provider and a provider of product ids. Every entry is a factory, so each resolution
 * builds a new instance. Constructor arguments come from get() calls, which are resolved by type
 * from the same Koin graph at creation time. One mapper sits under a name qualifier, which
 * getMapperQualifierName exposes so that other code can request it by that name.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.view.product.description.viewmodel.DescriptionSectionViewModel
import com.obvador.platform.view.product.description.viewmodel.DescriptionSectionViewModelImpl
import com.obvador.platform.view.product.detail.mapper.ProductCommonToDetailMapper
import com.obvador.platform.view.product.detail.mapper.ProductDetailArgsMapper
import com.obvador.platform.view.product.detail.mapper.ProductDetailArgsMapperImpl
import com.obvador.platform.view.product.detail.mapper.ProductViewMapper
import com.obvador.platform.view.product.detail.mapper.ProductViewMapperImpl
import com.obvador.platform.view.product.detail.navigator.NavigatingNestedFormSelectionNavigator
import com.obvador.platform.view.product.detail.navigator.NestedFormSelectionNavigator
import com.obvador.platform.view.product.info.poqdefault.ui.DefaultProductIds
import com.obvador.platform.view.product.info.poqdefault.ui.ProductIdsProvider
import com.obvador.platform.view.product.link.viewmodel.DefaultProductLinkViewModel
import com.obvador.platform.view.product.link.viewmodel.ProductLinkViewModel
import com.obvador.platform.view.product.promotion.viewmodel.PromotionViewModel
import com.obvador.platform.view.product.promotion.viewmodel.PromotionViewModelImpl
import com.obvador.platform.view.product.share.viewmodel.DefaultShareLinkProvider
import com.obvador.platform.view.product.share.viewmodel.PoqShareViewModel
import com.obvador.platform.view.product.share.viewmodel.ShareLinkProvider
import com.obvador.platform.view.product.share.viewmodel.ShareViewModel
import com.obvador.platform.view.product.storeavailability.navigator.StoreAvailabilityNavigator
import com.obvador.platform.view.product.storeavailability.navigator.StoreAvailabilityNavigatorImpl
import com.obvador.platform.view.productcommon.model.UiProductDetail
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The qualifier is the mapper class's fully qualified Java name, computed once when the file's
 * class is initialised.
 */
private val mapperQualifierName: String = ProductCommonToDetailMapper::class.java.name

/**
 * The name the product page's mapper to recently viewed ids is registered under.
 */
fun getMapperQualifierName(): String = mapperQualifierName

/**
 * The mappers of the product page's view models, and the view models of its sections.
 */
val productDetailViewModule = module {
    // Three dependencies are resolved by type each time; if any of them is not registered,
    // resolving a ProductViewMapper fails.
    factory<ProductViewMapper> { ProductViewMapperImpl(get(), get(), get()) }
    factory<ProductDetailArgsMapper> { ProductDetailArgsMapperImpl() }
    // Koin keys definitions by class without type arguments, so the name keeps this Mapper apart
    // from other Mapper definitions. Callers must pass the same qualifier.
    factory<Mapper<RecentlyViewedIds, UiProductDetail>>(named(mapperQualifierName)) { ProductCommonToDetailMapper() }
    // The product page opens the picker of the forms still to select as its form selection destination.
    factory<NestedFormSelectionNavigator> { NavigatingNestedFormSelectionNavigator() }
    // As a factory this gives each request a new view model, so sections share one only if a
    // single resolved instance is handed around.
    factory<DescriptionSectionViewModel> { DescriptionSectionViewModelImpl() }
    factory<ProductLinkViewModel> { DefaultProductLinkViewModel() }
    factory<ShareLinkProvider> { DefaultShareLinkProvider() }
    // A new PoqShareViewModel is built on each request, with both arguments resolved by type.
    factory<ShareViewModel> { PoqShareViewModel(get(), get()) }
    factory<PromotionViewModel> { PromotionViewModelImpl() }
    // This takes no dependencies, so nothing is resolved from the scope.
    factory<StoreAvailabilityNavigator> { StoreAvailabilityNavigatorImpl() }
    // The product info's views that a shared element transition from the list hides at first.
    factory<ProductIdsProvider> { DefaultProductIds() }
}
