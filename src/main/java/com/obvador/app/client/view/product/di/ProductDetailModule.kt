/*
 * Koin module with factories for the product detail page: its view model, layout resource,
 * page-data-to-web-settings mapper and web checkout binder. Each definition is a factory, so every
 * request builds a new instance. The binder gets its mapper through the same qualifier name the
 * mapper is registered under. It gets its bridge from the web checkout scope rather than from this
 * module. It reads the version and integrity strings from Resources when it is created.
 */
package com.obvador.app.client.view.product.di

import android.content.res.Resources
import com.store.liverpoolfc.R
import com.obvador.app.client.view.product.detail.mapper.PdpWebViewDataMapper
import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel as ProductDetailPageViewModel
import com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModelImpl
import com.obvador.app.client.view.product.detail.webview.PdpWebCheckoutBinder
import com.obvador.app.client.view.product.detail.webview.PdpWebViewBinder
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.domain.di.WebCheckoutDi
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailViewContract
import com.obvador.platform.view.product.di.getMapperQualifierName
import com.obvador.platform.view.webview.layout.model.WebSettings as WebViewSettings
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module with the product detail definitions.
 */
val productDetailModule = module {

    // The trailing bind also makes this factory resolvable as ProductDetailViewContract, still
    // with a new instance each time.
    factory<ProductDetailPageViewModel> {
        // Most arguments resolve by type; the selection handler and recently viewed mapper need
        // definitions registered under those exact qualifier names, or resolution fails when the
        // view model is built.
        ProductDetailViewModelImpl(
            getProductDetail = get(),
            formsViewModel = get(),
            selectionHandler = get(qualifier = named("productDetailSingleSelectionHandlerName")),
            pdpCatalogueTracker = get(),
            productDetailViewModel = get(),
            domainToUIProductDetailMapper = get(),
            saveRecentlyViewedProduct = get(),
            productDetailToRecentlyViewedIdsMapper = get(qualifier = named(getMapperQualifierName())),
            webCookiesViewModel = get(),
            observePdpWebEvents = get(),
            trackProductDetailOpen = get(),
            getProductDetailRecommendations = get(),
            getRecommendedSize = get(),
            appEvents = get()
        )
    } bind ProductDetailViewContract::class

    // The layout that LiverpoolFCProductDetailView binds the page's view model to.
    factory(named("ProductDetailViewAliasName")) { R.layout.liverpoolfc_product_detail_view }

    // This qualifier string must match the one the binder factory requests below; if they differ,
    // the mapper cannot be found when a binder is created.
    factory<Mapper<WebViewSettings, PdpWebViewData>>(qualifier = named("pdpDataToWebSettingsMapperName")) {
        PdpWebViewDataMapper(get())
    }

    factory<PdpWebViewBinder> {
        // The arguments are positional, in constructor order: bridge, version, integrity,
        // customize action, mapper. The web checkout scope must be available whenever a binder is
        // requested.
        PdpWebCheckoutBinder(
            WebCheckoutDi.getScope().get(),
            get<Resources>().getString(R.string.web_checkout_version),
            get<Resources>().getString(R.string.web_checkout_integrity),
            get(named("CustomizeWebViewActionName")),
            get(qualifier = named("pdpDataToWebSettingsMapperName"))
        )
    }
}
