/*
 * Price styling: an optional text decoration and a required label.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStylePrice(
    val fontDecoration: String?,
    val label: LocalAppStyleLabel,
)
