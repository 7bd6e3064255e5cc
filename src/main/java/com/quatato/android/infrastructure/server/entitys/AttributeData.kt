package com.quatato.android.infrastructure.server.entitys

/**
 * A data adapter attribute: a customer attribute that a capture point writes its value to.
 */
data class AttributeData(
    val id: String?,
    val name: String?,
    val dataType: String?,
    val keyApiName: String?,
    val alias: String?,
    val isDynamic: Boolean,
    val isEnabled: Boolean
)
