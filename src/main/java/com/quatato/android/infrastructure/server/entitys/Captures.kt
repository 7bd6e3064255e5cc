package com.quatato.android.infrastructure.server.entitys

/**
 * A capture point: a view on the interaction's path whose value is sent back to the server.
 */
data class Captures(
    val id: String?,
    val path: String?,
    val attribute: String?,
    val dataAdapterAttributeId: String?,
    val capturePhase: String?,
    val domainName: String?,
    val captureDelay: Int,
    val elementType: String?,
    val isEnabled: Boolean,
    val captureType: String?,
    val propositionId: String?,
    val elementName: String?,
    val interactionId: String?,
    val name: String?,
    val typeName: String?,
    val dataAdapterAttribute: AttributeData? = null
)
