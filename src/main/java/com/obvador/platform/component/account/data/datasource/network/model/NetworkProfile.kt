package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The profile of a signed-in user as the account API sends and takes it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkProfile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val isNewsletterEnabled: Boolean?,
    val customData: Map<String, Any>?
)
