/*
 * Declares the contract for merging a network order and a web-view order into one domain
 * WebCheckoutOrder, so callers can depend on it instead of on DefaultWebCheckoutOrderMapper.
 */
package com.obvador.platform.component.webcheckout.data.repository.mapper

import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutOrder
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder

interface WebCheckoutOrderMapper {
    fun map(
        networkWebCheckoutOrder: NetworkWebCheckoutOrder,
        webViewOrder: WebViewOrder
    ): WebCheckoutOrder
}
