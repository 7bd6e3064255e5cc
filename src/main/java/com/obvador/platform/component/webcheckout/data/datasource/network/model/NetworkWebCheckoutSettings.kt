/*
 * Carries optional checkout CSS and JavaScript strings; either one is null when the JSON omits it.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkWebCheckoutSettings(
    val checkoutCSS: String?,
    val checkoutJavaScript: String?
)
