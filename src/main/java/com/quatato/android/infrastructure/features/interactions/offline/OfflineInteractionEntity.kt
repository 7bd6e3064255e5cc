package com.quatato.android.infrastructure.features.interactions.offline

/**
 * An interaction kept on the device until it can be sent: the site and host it belongs to, the
 * touchpoint it was made under (null while the SDK was not configured), its URI and properties.
 */
data class OfflineInteractionEntity(
    val id: Long? = null,
    val siteKey: String?,
    val thinstance: String?,
    val touchpoint: String?,
    val uri: String,
    val properties: Map<String, String>?,
    val type: InteractionType,
    val timestamp: Long
)
