package com.obvador.app.client.product.detail.domain.model

/**
 * Contains client-specific product detail data
 * @param pdpWebViewUrl is the url to open the product detail in a WebView
 * @param appBadgeText is the badge label
 * @param appBadgeHex is the badge color
 * @param isVirtual indicates if the product detail is virtual
 */
data class ProductDetailCustomData(
    val lfcIsPersonalised: Boolean,
    val urlKey: String?,
    val pdpWebViewUrl: String?,
    val appBadgeText: String?,
    val appBadgeHex: String?,
    val isVirtual: Boolean,
    val slotId: String,
    val magentoProductId: String?
)
