/*
 * Colors for one button state: backgroundColor may be null, but color is required.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleButtonState(
    val backgroundColor: String?,
    val color: String,
)
