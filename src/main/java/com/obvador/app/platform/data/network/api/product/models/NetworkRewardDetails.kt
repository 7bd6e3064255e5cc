package com.obvador.app.platform.data.network.api.product.models

/**
 * The reward a legacy product earns.
 */
class NetworkRewardDetails {
    var code: String? = null
    var title: String? = null
    var pricePerUnit: String? = null
}
