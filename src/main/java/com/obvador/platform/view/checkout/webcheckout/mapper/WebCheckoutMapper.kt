/*
 * Converts a WebCheckout domain object into the WebSettings the web view layout uses. The HTTP
 * method decides whether headers or body are forwarded, the title comes from string resources, and
 * custom CSS and JavaScript are wrapped only when the checkout settings provide them.
 */
package com.obvador.platform.view.checkout.webcheckout.mapper

import android.content.res.Resources
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutHttpMethod
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource
import com.obvador.platform.view.webview.layout.model.WebHttpMethod
import com.obvador.platform.view.webview.layout.model.WebSettings
import com.obvador.webcheckout.WebCheckoutResourceIds

internal class WebCheckoutMapper(
    private val resources: Resources,
) : Mapper<WebSettings, WebCheckout> {

    override fun map(origin: WebCheckout): WebSettings {
        val url = origin.url
        // The when covers both methods, so a GET keeps only the headers and a POST only the body;
        // the other is not passed on.
        val method = when (origin.webCheckoutHttpMethod) {
            WebCheckoutHttpMethod.Get -> WebHttpMethod.Get(origin.headers)
            WebCheckoutHttpMethod.Post -> WebHttpMethod.Post(origin.body)
        }
        val title = resources.getString(WebCheckoutResourceIds.title)
        // A null checkoutCSS leaves css null rather than an empty source, and the same holds for
        // the JavaScript below.
        val css = origin.checkoutSettings.checkoutCSS?.let { CssSource.Value(value = it) }
        val js = origin.checkoutSettings.checkoutJavaScript?.let { JsSource.Value(value = it) }
        // Missing cookies become an empty collection, so WebSettings never receives null cookies.
        val cookies = origin.cookies.orEmpty()
        return WebSettings(
            url = url,
            webHttpMethod = method,
            title = title,
            css = css,
            javascript = js,
            cookies = cookies,
        )
    }
}
