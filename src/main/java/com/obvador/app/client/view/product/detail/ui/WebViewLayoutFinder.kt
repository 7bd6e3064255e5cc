/*
 * Looks up the web view layout by id in the product detail view each time it is called.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R

private class WebViewLayoutFinder(
    private val view: LiverpoolFCProductDetailView
) : () -> WebViewLayout {
    override fun invoke() = view.findViewById<WebViewLayout>(R.id.web_view_layout)
}
