package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * AppStyle theme data model for promotion bars element.
 *
 * @property primary primary promotion bar AppStyle theme data
 * @property secondary secondary promotion bar AppStyle theme data
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePromotionBars(
    val primary: LocalAppStylePromotionBar,
    val secondary: LocalAppStylePromotionBar
)
