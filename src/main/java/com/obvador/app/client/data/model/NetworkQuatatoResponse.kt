package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds NetworkQuatatoResponseJsonAdapter by this name, and a missing list stays null.
 */
@JsonClass(generateAdapter = true)
data class NetworkQuatatoResponse(val actions: List<NetworkQuatatoAction>?)
