/*
 * Holds font entries as a required string-to-string map from the style JSON.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleAsset(
    val font: Map<String, String>,
)
