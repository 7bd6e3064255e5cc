/*
 * Holds one optional asset parsed from JSON through Moshi.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkQuatatoAction(
    val asset: NetworkQuatatoAsset?
)
