/*
 * Describes a page control by its single required normal appearance, with JSON handled through
 * @JsonClass.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePageControl(
    val normal: LocalAppStyleTabControlNormal
)
