package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * AppStyle theme data model for promotion bar element.
 *
 * @property backgroundColor color for promotion bar background color
 * @property label label AppStyle theme data
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePromotionBar(
    val backgroundColor: String,
    val label: LocalAppStyleLabel
)
