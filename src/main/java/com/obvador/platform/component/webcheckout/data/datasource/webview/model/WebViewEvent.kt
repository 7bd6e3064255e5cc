/*
 * Top-level event message: an optional event name plus its WebViewData payload.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class WebViewEvent(
    val name: String?,
    val data: WebViewData?,
)
