/*
 * Update body with the profile's editable fields; only non-null properties reach the JSON unless
 * nulls are serialized.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkUpdateProfileRequest {
    var email: String? = null
    var employeeId: String? = null
    var expressCheckout: Boolean? = null
    var firstName: String? = null
    var isPromotion: Boolean? = null
    var lastName: String? = null
    var phone: String? = null
    var storeId: String? = null
}
