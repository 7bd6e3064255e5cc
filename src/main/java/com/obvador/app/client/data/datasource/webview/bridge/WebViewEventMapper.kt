/*
 * Turns a WebView bridge event into a value chosen by its case-insensitive name: an exit event
 * with error details, an email string, or the name itself.
 */
package com.obvador.app.client.data.datasource.webview.bridge

import com.obvador.app.client.domain.webcheckout.model.ExitWebViewEvent
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.data.datasource.webview.model.WebViewEvent

internal class WebViewEventMapper : Mapper<Any, WebViewEvent> {
    override fun map(origin: WebViewEvent): Any {
        // A null name lowercases to null, falls through to else and becomes an empty string.
        return when (origin.name?.lowercase()) {
            "changecountry",
            "exitwebview" -> buildErrorEvent(origin)
            "registrationcomplete",
            "editcomplete" -> extractEmail(origin.data?.customData)
            else -> origin.name.orEmpty()
        }
    }

    private fun buildErrorEvent(event: WebViewEvent): ExitWebViewEvent {
        return ExitWebViewEvent(
            name = event.name,
            errorCode = (event.data?.customData?.get("errorCode") as? String)?.toIntOrNull(),
            errorMessage = event.data?.customData?.get("message") as? String
        )
    }

    private fun extractEmail(customData: Map<String, Any?>?): String {
        return (customData?.get("email") as? String).orEmpty()
    }
}
