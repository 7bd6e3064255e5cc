package com.quatato.android.infrastructure.server.entitys

/**
 * A tracking point of an interaction region: a view path whose events are reported to the server.
 */
data class TrackingPointData(
    val id: String?,
    val name: String?,
    val path: String?,
    val interactionId: String?,
    val propositionId: String?,
    val propositionName: String?,
    val dataAdapterAttributeId: String?,
    val dataAdapterAttributeName: String?,
    val eventTypeId: String?,
    val eventTypeName: String?,
    val trackingPointType: String?,
    val isGoalCompletion: Boolean,
    val createdDate: String?,
    val isEnabled: Boolean
)
