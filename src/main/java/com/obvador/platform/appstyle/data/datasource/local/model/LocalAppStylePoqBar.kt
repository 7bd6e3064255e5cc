/*
 * Pairs a required toolbar style with a required tab control style for JSON parsing.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePoqBar(
    val toolbar: LocalAppStyleToolbar,
    val tabControl: LocalAppStyleTabControl
)
