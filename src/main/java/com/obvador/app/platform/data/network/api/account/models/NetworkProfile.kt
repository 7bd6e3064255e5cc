/*
 * Mutable profile parsed by Moshi; any key missing from the JSON leaves its property null.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkProfile {
    var accessToken: String? = null
    var cookies: List<NetworkCookie>? = null
    var email: String? = null
    var employeeId: String? = null
    var encryptedPassword: String? = null
    var expressCheckout: Boolean? = null
    var firstName: String? = null
    /**
     * Moshi reads these by their Kotlin property names, so the JSON keys are isBagMerged and
     * isBagMergedMessage, with the is prefix.
     */
    var isBagMerged: Boolean? = null
    var isBagMergedMessage: String? = null
    var isPromotion: Boolean? = null
    var lastName: String? = null
    var loyaltyCardNumber: String? = null
    var phone: String? = null
    var refreshToken: String? = null
    var storeId: String? = null
    var username: String? = null
}
