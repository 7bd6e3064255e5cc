/*
 * Holds the address and cookies for a product page web view; both may be null.
 */
package com.obvador.app.client.view.product.detail.model

import com.obvador.platform.model.Cookie

data class PdpWebViewData(
    val url: String?,
    val cookieList: List<Cookie>?
)
