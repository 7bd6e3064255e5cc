/*
 * Defines the Koin module for the web checkout data layer. Retrofit creates the API once; the
 * service, the result mapper, the order mapper and the analytics are factories, new per request,
 * while the bridge and the repository are singles. The repository is given a PoqResult mapper
 * found under a private qualifier, which wraps a network-to-domain checkout mapper assembled in
 * place from plain mapper objects. A private object turns the page's custom data into a map,
 * giving an empty map when the server sends none.
 */
package com.obvador.platform.component.webcheckout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.api.WebCheckoutApi
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiService
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiServiceImpl
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkHeadersMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainOrderItemMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainSettingsMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.NetworkToDomainWebCheckoutMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.mapper.WebCheckoutHttpMethodMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridgeImpl
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewEventNameMapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewEvent
import com.obvador.platform.component.webcheckout.data.repository.WebCheckoutRepositoryImpl
import com.obvador.platform.component.webcheckout.data.repository.mapper.CompleteOrderRequestMapper
import com.obvador.platform.component.webcheckout.data.repository.mapper.DefaultWebCheckoutOrderMapper
import com.obvador.platform.component.webcheckout.data.repository.mapper.WebCheckoutOrderMapper
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalytics
import com.obvador.platform.component.webcheckout.domain.analytics.CheckoutAnalyticsTracker
import com.obvador.platform.component.webcheckout.domain.analytics.model.mapper.AnalyticsItemMapper
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import com.obvador.platform.data.network.mapper.CookieListMapper
import com.obvador.platform.data.network.mapper.CookieMapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Web checkout API and service, the repository with its mappers, the page's bridge and the
 * checkout analytics, each registered unqualified and under "Platform" + its class name. The bridge
 * and the repository are one for the app, so the web view that posts to the bridge, the checkout
 * that starts and the order events that the repository reads share them.
 */
object WebCheckoutDataDi {

    /**
     * Ties the result mapper defined below to the repository's lookup. Koin keys definitions by
     * raw class, so without the name this Mapper could collide with other Mapper registrations.
     */
    private const val WEB_CHECKOUT_RESULT_MAPPER_NAME = "networkToDomainWebCheckoutPoqResultMapperName"

    val module = module {
        single<WebCheckoutApi> { get<Retrofit>().create(WebCheckoutApi::class.java) }
        factory<WebCheckoutApiService> { WebCheckoutApiServiceImpl(get(), get()) }
        factory<WebCheckoutApiService>(named("Platform" + WebCheckoutApiService::class.java.name)) {
            WebCheckoutApiServiceImpl(get(), get())
        }
        // The page's own events are read by the app's mapper where it gives one (the club's account pages), else by name.
        single<WebViewCheckoutBridge> {
            // getOrNull yields null rather than throwing when no mapper carries that name. As a
            // single, the choice is made once, when the bridge is first created, and kept
            // afterwards.
            WebViewCheckoutBridgeImpl(get(), getOrNull<Mapper<Any, WebViewEvent>>(named("customEventMapperName")) ?: WebViewEventNameMapper())
        }
        factory<Mapper<PoqResult<WebCheckout, PoqError>, PoqResult<NetworkWebCheckout, PoqError>>>(
            named(WEB_CHECKOUT_RESULT_MAPPER_NAME)
        ) {
            // Only the first argument of the checkout mapper comes from the container; the rest
            // are built here, so changing them means editing this block rather than registering
            // another definition.
            PoqResultMapper(
                NetworkToDomainWebCheckoutMapper(
                    get(),
                    WebCheckoutHttpMethodMapper(),
                    CookieListMapper(CookieMapper()),
                    NetworkHeadersMapper(),
                    NetworkToDomainSettingsMapper(),
                    SafeListMapper(NetworkToDomainOrderItemMapper(CustomDataMapper)),
                    CustomDataMapper
                )
            )
        }
        // Uses the same item-list mapper shape and the same CustomDataMapper object as the
        // checkout mapper above. The object has no fields, so sharing it across definitions
        // carries no state.
        factory<WebCheckoutOrderMapper> {
            DefaultWebCheckoutOrderMapper(
                SafeListMapper(NetworkToDomainOrderItemMapper(CustomDataMapper)),
                CustomDataMapper,
                CustomDataMapper
            )
        }
        // One repository: the checkout it starts holds the order that the page's payment completes.
        single<WebCheckoutRepository> {
            // The third argument is the named result mapper and the last is built directly. The
            // other four resolve by type, unqualified.
            WebCheckoutRepositoryImpl(
                get(),
                get(),
                get(named(WEB_CHECKOUT_RESULT_MAPPER_NAME)),
                get(),
                get(),
                CompleteOrderRequestMapper()
            )
        }
        // The named definition returns the unqualified single rather than building its own, so
        // both lookups give one and the same repository. The other pairs here build separate
        // objects.
        single<WebCheckoutRepository>(named("Platform" + WebCheckoutRepository::class.java.name)) {
            get<WebCheckoutRepository>()
        }
        factory<CheckoutAnalytics> { CheckoutAnalyticsTracker(get(), SafeListMapper(AnalyticsItemMapper())) }
        factory<CheckoutAnalytics>(named("Platform" + CheckoutAnalytics::class.java.name)) {
            CheckoutAnalyticsTracker(get(), SafeListMapper(AnalyticsItemMapper()))
        }
    }

    /** The page's custom data, as the server sends it. */
    private object CustomDataMapper : Mapper<Any, Map<String, Any?>?> {
        /**
         * A null map becomes empty: null gives emptyMap(), and mapOf("a" to 1) passes through
         * unchanged, so callers never get null.
         */
        override fun map(origin: Map<String, Any?>?): Any = origin.orEmpty()
    }
}
