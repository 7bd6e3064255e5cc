/*
 * Mutable Moshi request body; Moshi omits fields left null unless nulls are serialized.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkCreateProfileRequest {
    var credentials: NetworkCredentials? = null
    var isPromotion: Boolean? = null
    var profile: NetworkProfile? = null
}
