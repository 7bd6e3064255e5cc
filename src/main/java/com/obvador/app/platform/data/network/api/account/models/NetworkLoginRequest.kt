/*
 * Login body built by setting properties; Moshi omits properties left null.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkLoginRequest {
    var password: String? = null
    var username: String? = null
}
