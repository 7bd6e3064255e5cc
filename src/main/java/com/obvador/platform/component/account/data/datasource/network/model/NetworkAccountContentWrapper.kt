package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The account screen's content rows with the profile of the user they are shown to.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkAccountContentWrapper(
    val content: List<NetworkAccountContent>?,
    val profile: NetworkProfile?
)
