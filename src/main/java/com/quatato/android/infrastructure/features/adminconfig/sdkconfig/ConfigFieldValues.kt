/*
 * Holds the raw text of each SDK config field, and every field defaults to an empty string.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

data class ConfigFieldValues(
    val siteKey: String = "",
    val touchpoint: String = "",
    val apiKey: String = "",
    val sharedSecret: String = "",
    val userId: String = "",
    val host: String = ""
)
