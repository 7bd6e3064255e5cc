/*
 * Payload of a web view event: an optional order, error message and free-form custom values.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class WebViewData(
    val order: WebViewOrder?,
    val errorMessage: String?,
    val customData: Map<String, Any?>?,
)
