/*
 * Fetches a web checkout summary over the network with authentication headers, keeps the order
 * from a successful response, and turns the web view's JavaScript bridge events into one stream of
 * checkout states. The stored order links the two paths: ordering events from the web view are
 * dropped until a summary has succeeded. Placing an order is passed to the delegate repository
 * unchanged.
 */
package com.obvador.app.client.data.repository.webcheckout

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiService
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrder
import com.obvador.platform.component.webcheckout.data.datasource.webview.bridge.WebViewCheckoutBridge
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewOrder
import com.obvador.platform.component.webcheckout.data.repository.mapper.WebCheckoutOrderMapper
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutState
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.repository.WebCheckoutRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implementation of [WebCheckoutRepository].
 */
internal class WebCheckoutRepositoryImpl(
    private val delegate: WebCheckoutRepository,
    private val webCheckoutApiService: WebCheckoutApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainWebCheckoutPoqResultMapper: Mapper<PoqResult<WebCheckout, PoqError>, PoqResult<NetworkWebCheckout, PoqError>>,
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutOrderMapper: WebCheckoutOrderMapper
) : WebCheckoutRepository {

    /**
     * Shared between the summary call and the order stream. Only a successful summary sets it, and
     * a failed call keeps the previous value. While it is null, web view order events are
     * discarded.
     */
    private var networkOrder: NetworkWebCheckoutOrder? = null

    override fun getCheckoutSummary(
        authentication: Authentication
    ): Single<PoqResult<WebCheckout, PoqError>> {

        val webCheckoutCheckoutCall = webCheckoutApiService.getWebCheckout(
            createAuthHeaders(authentication)
        )
        // doOnSuccess stores the raw network order before the result is mapped to the domain type.
        // It runs for both success and error results, and setNetworkWebCheckoutOrder filters out
        // the errors.
        return webCheckoutCheckoutCall.doOnSuccess { setNetworkWebCheckoutOrder(it) }.map { mappedResponse ->
            networkToDomainWebCheckoutPoqResultMapper.map(mappedResponse)
        }
    }

    override fun placeOrder(
        authentication: Authentication,
        webCheckoutOrder: WebCheckoutOrder
    ) = delegate.placeOrder(authentication, webCheckoutOrder)

    override fun observeOrderUpdates(): Observable<WebCheckoutState> {
        // Each bridge source maps to one state: pings to Idle, errors to Error, close requests to
        // Empty, and custom events to Custom. mergeWith interleaves them in arrival order. The
        // cast widens Idle so that the other state types can be merged in.
        return javascriptBridgeInterface
            .getPings()
            .map { WebCheckoutState.Idle as WebCheckoutState }
            .mergeWith(paymentEvents())
            .mergeWith(javascriptBridgeInterface.getError().map { WebCheckoutState.Error(it) })
            .mergeWith(javascriptBridgeInterface.getCloseWebView().map { WebCheckoutState.Empty })
            .mergeWith(javascriptBridgeInterface.getCustomEvents().map { WebCheckoutState.Custom(it) })
    }

    // Emits an ordering event only once the network order of the checkout summary is known
    private fun paymentEvents(): Observable<WebCheckoutState> {
        // networkOrder is read inside flatMap each time a web view order arrives, not when the
        // stream is built. A summary that succeeds after subscription is therefore still used.
        return javascriptBridgeInterface
            .getOrder().toObservable().flatMap { webViewCheckoutOrder ->
                networkOrder?.let {
                    Observable.just(createCheckoutEvent(it, webViewCheckoutOrder))
                } ?: Observable.empty()
            }
    }

    private fun createCheckoutEvent(networkWebCheckoutOrder: NetworkWebCheckoutOrder, webViewOrder: WebViewOrder): WebCheckoutState {
        // The mapper combines the server's order with the order reported by the web view.
        return WebCheckoutState.Ordering(webCheckoutOrderMapper.map(networkWebCheckoutOrder, webViewOrder))
    }

    /**
     * Authentication headers from the provider, plus a country code header. With Kotlin's map
     * plus, the added entry replaces any header with the same key.
     */
    private fun createAuthHeaders(authentication: Authentication): Map<String, String> {
        return authenticationHeadersFactory.createHeaders(
            appId = authentication.countryConfig.appId.toString(),
            appIdentifier = authentication.countryConfig.appIdentifier,
            versionCode = authentication.countryConfig.versionCode,
            poqUserId = authentication.user.poqUserId,
            user = authentication.user,
            currencyCode = authentication.countryConfig.currencyCode,
            countryIsoCode = authentication.countryConfig.countryIsoCode,
            locale = authentication.countryConfig.locale
        ) + mapOf("Poq-Country-Code" to authentication.countryConfig.countryIsoCode)
    }

    private fun setNetworkWebCheckoutOrder(result: PoqResult<NetworkWebCheckout, PoqError>) {
        // Error results leave networkOrder unchanged.
        if (result is PoqResult.Success) {
            networkOrder = result.value.order
        }
    }
}
