package com.quatato.android.infrastructure.server.responses

import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.TrackingPointData

/**
 * The design-time points of one interaction region: its tracking points and capture points.
 */
data class InteractionRegionResponse(val data: Data?) {
    data class Data(
        val trackingPoints: Array<TrackingPointData> = emptyArray(),
        val capturePoints: Array<Captures> = emptyArray()
    )
}
