/*
 * Holds one nullable id, read and written by SsoCookieJsonAdapter.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoCookie(val id: String?)
