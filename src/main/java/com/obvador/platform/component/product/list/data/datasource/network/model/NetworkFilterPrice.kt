/*
 * Carries a price range's lower and upper bounds as whole numbers, either of which may be missing.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkFilterPrice(
    val min: Int?,
    val max: Int?
)
