/*
 * Request body carrying a single required username, read and written as JSON through Moshi.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkMigrateUser(
    val username: String
)
