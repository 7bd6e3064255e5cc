package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * AppStyle theme data model for pricing.
 *
 * @property normal style for a normal price
 * @property discounted style for a discounted price
 * @property previous style for a previous price
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePricing(
    val normal: LocalAppStylePrice,
    val discounted: LocalAppStylePrice,
    val previous: LocalAppStylePrice
)
