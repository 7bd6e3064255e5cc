/*
 * Builds the domain web checkout from the network response by handing each nested part to an
 * injected mapper: HTTP method, cookies, headers, settings, order items and custom data. This
 * class itself only supplies defaults for missing scalar values. It falls back to the current
 * country configuration for the currency. GetCountryConfig is invoked only when the response
 * carries no order currency.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.mapper

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkHeader
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckout
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrderItem
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutSettings
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutHttpMethod
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutSettings
import com.obvador.platform.model.Cookie
import com.obvador.app.platform.data.network.api.models.NetworkCookie

/**
 * Maps a [NetworkWebCheckout] to a [WebCheckout].
 */
internal class NetworkToDomainWebCheckoutMapper(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val stringToWebCheckoutHttpMethodMapper: ListMapper2<WebCheckoutHttpMethod, String?>,
    private val networkToDomainListCookieMapper: Mapper<List<Cookie>, List<NetworkCookie>>,
    private val networkToDomainListHeaderMapper: Mapper<Map<String, String>?, List<NetworkHeader>?>,
    private val networkToDomainWebCheckoutSettingsMapper: ListMapper2<WebCheckoutSettings, NetworkWebCheckoutSettings?>,
    private val networkToDomainWebCheckoutOrderItemListMapper: SafeListMapper<WebCheckoutOrderItem, NetworkWebCheckoutOrderItem>,
    private val customDataMapper: Mapper<Any, Map<String, Any>?>
) : Mapper<WebCheckout, NetworkWebCheckout> {

    override fun map(origin: NetworkWebCheckout): WebCheckout {
        // url becomes empty when absent, and subtotal becomes 0 when either the order or its
        // subtotal is missing. Cookies and customData are mapped only when present and are
        // otherwise null. The HTTP method, headers, settings and items receive their possibly null
        // input directly, so each of those mappers decides the null case. With this package's
        // mappers, headers stays null, settings becomes an object with null fields, and the method
        // becomes Get. A response with no order, or an order without a currency, takes
        // currencyCode from getCurrentCountryConfig().
        return WebCheckout(
            url = origin.url.orEmpty(),
            webCheckoutHttpMethod = stringToWebCheckoutHttpMethodMapper.map(origin.httpMethod),
            body = origin.body,
            cookies = origin.cookies?.let { networkToDomainListCookieMapper.map(it) },
            headers = networkToDomainListHeaderMapper.map(origin.headers),
            checkoutSettings = networkToDomainWebCheckoutSettingsMapper.map(origin.checkoutSettings),
            subtotal = origin.order?.subtotal ?: 0f,
            items = networkToDomainWebCheckoutOrderItemListMapper.map(origin.order?.items),
            currency = origin.order?.currency ?: getCurrentCountryConfig().currencyCode,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
