/*
 * Converts PdpWebViewData into platform web view settings: a GET method built with null, a fixed
 * title from string resources, no injected CSS or script, and the data's cookies.
 */
package com.obvador.app.client.view.product.detail.mapper

import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings as WebSettings2
import com.store.liverpoolfc.R

internal class PdpWebViewDataMapper(
    private val resourceProvider: ResourceProvider
) : Mapper<WebSettings2, PdpWebViewData> {
    /**
     * A null url becomes an empty string and a null cookie list an empty list, so neither field of
     * the settings is null.
     */
    override fun map(origin: PdpWebViewData) = WebSettings2(
        url = origin.url ?: "",
        webHttpMethod = WebHttpMethod.Get(null),
        title = resourceProvider.getString(R.string.pdp_kit_builder_title),
        css = null,
        javascript = null,
        cookies = origin.cookieList ?: listOf()
    )
}
