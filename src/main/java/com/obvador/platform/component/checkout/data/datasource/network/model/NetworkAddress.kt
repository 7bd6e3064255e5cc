package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep

/**
 * An address sent to express checkout as the shipping address or within a PayPal order; it carries
 * only the address's custom data.
 */
@Keep
internal data class NetworkAddress(
    val customData: Map<String, Any>?
)
