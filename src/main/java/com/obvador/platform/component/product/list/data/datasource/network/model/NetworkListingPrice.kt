package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Network model for a Listing Value Price Range class
 *
 * @property now The optional range of values right now
 * @property was The optional range of values before right now
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkListingPrice(
    val now: NetworkPriceRange?,
    val was: NetworkPriceRange?
)
