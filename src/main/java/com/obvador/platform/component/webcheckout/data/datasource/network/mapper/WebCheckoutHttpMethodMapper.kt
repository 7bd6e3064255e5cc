/*
 * Converts a nullable HTTP method name into a WebCheckoutHttpMethod, where only POST is
 * recognised.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutHttpMethod

/**
 * Maps an HTTP method string to a [WebCheckoutHttpMethod], defaulting to GET.
 */
internal class WebCheckoutHttpMethodMapper : ListMapper2<WebCheckoutHttpMethod, String?> {

    /**
     * Matching ignores case because the input is lowercased first. "POST" or "Post" give Post,
     * while null, an empty string, "PUT" or any other value falls back to Get.
     */
    override fun map(origin: String?): WebCheckoutHttpMethod = when (origin?.lowercase()) {
        WEB_CHECKOUT_HTTP_METHOD_POST -> WebCheckoutHttpMethod.Post
        else -> WebCheckoutHttpMethod.Get
    }

    private companion object {
        private const val WEB_CHECKOUT_HTTP_METHOD_POST = "post"
    }
}
