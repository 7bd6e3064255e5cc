/*
 * Declares the Koin bindings that build the product detail data layer: the network-to-domain
 * mapper, the repository, a custom data mapper, the checkout repository and an attributes checker.
 * Every binding is a factory, so each resolution builds a new instance. Named qualifiers choose
 * between mappers that share a generic Mapper or ListMapper2 type. The product detail mapper's
 * custom data dependency is linked only by the qualifier string it shares with the custom data
 * binding.
 */
package com.obvador.app.client.product.detail.data.di

import com.obvador.app.client.data.mapper.ProductAttributesChecker
import com.obvador.app.client.data.repository.WebCheckoutEventRepository
import com.obvador.app.client.domain.repository.CheckoutRepository
import com.obvador.app.client.product.detail.data.datasource.network.mapper.NetworkProductDetailMapper
import com.obvador.app.client.product.detail.data.network.mapper.ProductDetailCustomDataMapper
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.app.client.product.detail.data.repository.ProductDetailRepositoryImpl
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.apiservice.ProductDetailService
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailResultMapper
import com.obvador.platform.component.product.detail.data.di.linkListMapperName
import com.obvador.platform.component.product.detail.data.di.stringListMapperName
import com.obvador.platform.component.product.detail.data.di.reviewMapperName
import com.obvador.platform.component.product.detail.data.di.variantListMapperName
import com.obvador.platform.component.product.detail.domain.repository.ProductDetailRepository
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.user.domain.repository.UserRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val productDetailDataModule: Module = module {

    // The qualifier names mostly come from the platform product detail and selection DI code, so
    // they must match how those mappers are registered there.
    factory<ProductDetailMapper> {
        NetworkProductDetailMapper(
            defaultVariantIdMapper = get(),
            descriptionMapper = get(),
            reviewMapper = get(named(reviewMapperName)),
            linksMapper = get(named(linkListMapperName)),
            promotionMapper = get(named(stringListMapperName)),
            formListMapper = get(named(SelectionDiModule.qualifierName())),
            variantMapper = get(named(variantListMapperName)),
            preselectedFormList = get(),
            customDataMapper = get(named("ProductDetailCustomMapToAnyMapperName"))
        )
    }
    // The repository receives the network service, a result mapper, request headers and the user
    // repository, each resolved by type without a qualifier.
    factory<ProductDetailRepository> {
        ProductDetailRepositoryImpl(
            productDetailService = get<ProductDetailService>(),
            productDetailResultMapper = get<ProductDetailResultMapper>(),
            headerProvider = get<HeaderProvider>(),
            userRepository = get<UserRepository>()
        )
    }

    /**
     * Custom Data Mapper
     */
    factory<Mapper<ProductDetailCustomData, Map<String, Any>>>(named("ProductDetailCustomMapToAnyMapperName")) {
        // Its isVirtual mapping is supplied by the ProductAttributesChecker factory at the end of
        // this module.
        ProductDetailCustomDataMapper(
            mapToIsVirtualMapper = get<ProductAttributesChecker>()
        )
    }

    factory<CheckoutRepository> {
        // The JavaScript bridge is fetched from the WebCheckoutDi scope rather than this module,
        // each time the factory runs.
        WebCheckoutEventRepository(
            javascriptBridgeInterface = WebCheckoutDi.getScope().get<WebViewCheckoutBridge>()
        )
    }

    // A new checker is built on each request, including for each creation of the custom data
    // mapper.
    factory<ProductAttributesChecker> { ProductAttributesChecker() }
}
