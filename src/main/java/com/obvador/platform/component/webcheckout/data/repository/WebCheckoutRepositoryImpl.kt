/*
 * Connects the web checkout to two sources: REST calls that fetch the checkout summary and
 * complete the order, and a JavaScript bridge from the web view that sends pings, orders, errors,
 * close requests and custom events. A successful summary fetch caches its network order in a
 * mutable field. Each order from the bridge is then joined with that cached order to form an
 * Ordering state, so bridge orders yield nothing until a summary has succeeded. Both network calls
 * send headers built from the same authentication data.
 */
package com.obvador.platform.component.webcheckout.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.network.apiservice.WebCheckoutApiService
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkCompleteOrderRequest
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

class WebCheckoutRepositoryImpl(
    private val webCheckoutApiService: WebCheckoutApiService,
    private val authenticationHeadersFactory: HeaderProvider,
    private val networkToDomainWebCheckoutPoqResultMapper: Mapper<PoqResult<WebCheckout, PoqError>, PoqResult<NetworkWebCheckout, PoqError>>,
    private val javascriptBridgeInterface: WebViewCheckoutBridge,
    private val webCheckoutOrderMapper: WebCheckoutOrderMapper,
    private val domainToNetworkWebCheckoutOrderMapper: Mapper<NetworkCompleteOrderRequest, WebCheckoutOrder>
) : WebCheckoutRepository {

    /**
     * Set only from a successful summary response and read each time the bridge delivers an order.
     * A later failed fetch keeps the earlier value.
     */
    private var networkOrder: NetworkWebCheckoutOrder? = null

    /**
     * doOnSuccess runs before map, so the order is cached before subscribers receive the mapped
     * domain result.
     */
    override fun getCheckoutSummary(authentication: Authentication): Single<PoqResult<WebCheckout, PoqError>> =
        webCheckoutApiService.getWebCheckout(buildHeaders(authentication))
            .doOnSuccess { setNetworkWebCheckoutOrder(it) }
            .map { networkToDomainWebCheckoutPoqResultMapper.map(it) }

    private fun setNetworkWebCheckoutOrder(
        result: PoqResult<NetworkWebCheckout, PoqError>
    ) {
        // An error result leaves any previously cached order in place.
        if (result is PoqResult.Success) {
            networkOrder = result.value.order
        }
    }

    /**
     * Merges five bridge streams into one state stream: pings become Idle, errors Error, close
     * requests Empty, custom events Custom, and orders Ordering. The cast widens the first
     * stream's type to WebCheckoutState so the other subtypes can be merged into it.
     */
    override fun observeOrderUpdates(): Observable<WebCheckoutState> {
        return javascriptBridgeInterface
            .getPings()
            .map { WebCheckoutState.Idle as WebCheckoutState }
            .mergeWith(observeOrderEvents())
            .mergeWith(javascriptBridgeInterface.getError().map { error -> WebCheckoutState.Error(error) })
            .mergeWith(javascriptBridgeInterface.getCloseWebView().map { WebCheckoutState.Empty })
            .mergeWith(javascriptBridgeInterface.getCustomEvents().map { event -> WebCheckoutState.Custom(event) })
    }

    private fun observeOrderEvents(): Observable<WebCheckoutState> {
        // share() lets every downstream subscriber use a single upstream subscription to the
        // bridge's order source.
        val orderEvents = javascriptBridgeInterface
            .getOrder()
            .toObservable()
            .share()

        // Orders from the web view are dropped until the checkout summary has supplied a network order.
        return orderEvents.flatMap {
            // Copying the field into a local lets the null check smart-cast it. The field is read
            // per event rather than at subscription, so orders that arrive after the summary loads
            // are still handled.
            val networkOrder = this.networkOrder
            if (networkOrder != null) {
                Observable.just(networkOrder.toOrderEvent(it))
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * The result of the completion call is returned unchanged, and the cached network order is
     * neither read nor cleared.
     */
    override fun placeOrder(authentication: Authentication, webCheckoutOrder: WebCheckoutOrder): Single<PoqResult<Unit, PoqError>> {
        val headers = buildHeaders(authentication)
        val networkWebCheckoutOrder = domainToNetworkWebCheckoutOrderMapper.map(webCheckoutOrder)

        return webCheckoutApiService.completeWebCheckout(headers, networkWebCheckoutOrder)
    }

    /**
     * The app id is converted to a string. Every other header value is passed as-is from the
     * country config or the user.
     */
    private fun buildHeaders(authentication: Authentication): Map<String, String> {
        val countryConfig = authentication.countryConfig
        val user = authentication.user

        return authenticationHeadersFactory.createHeaders(
            appId = countryConfig.appId.toString(),
            appIdentifier = countryConfig.appIdentifier,
            versionCode = countryConfig.versionCode,
            poqUserId = user.poqUserId,
            user = user,
            currencyCode = countryConfig.currencyCode,
            countryIsoCode = countryConfig.countryIsoCode,
            locale = countryConfig.locale
        )
    }

    /**
     * Combines the cached network order with the web view's order through the mapper to build the
     * Ordering payload.
     */
    private fun NetworkWebCheckoutOrder.toOrderEvent(webViewOrder: WebViewOrder): WebCheckoutState {
        return WebCheckoutState.Ordering(webCheckoutOrderMapper.map(this, webViewOrder))
    }
}
