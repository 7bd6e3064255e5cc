/*
 * Order details: an id, four nullable float amounts, a currency string and arbitrary extra values,
 * each optional.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WebViewOrder(
    val orderId: String?,
    val total: Float?,
    val subTotal: Float?,
    val delivery: Float?,
    val discount: Float?,
    val currency: String?,
    val customData: Map<String, Any?>?,
)
