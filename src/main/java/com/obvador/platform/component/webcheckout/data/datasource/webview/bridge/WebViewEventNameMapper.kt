/*
 * Turns a WebView event into its custom-event payload, which is the event's name, or an empty
 * string when the name is null.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.bridge

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewEvent

internal class WebViewEventNameMapper : Mapper<Any, WebViewEvent> {
    override fun map(origin: WebViewEvent): Any {
        return origin.name ?: ""
    }
}
