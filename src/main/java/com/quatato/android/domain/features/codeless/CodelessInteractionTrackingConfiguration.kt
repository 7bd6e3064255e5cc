/*
 * Three codeless tracking switches; each defaults to false, which leaves that tracking enabled
 * unless it is set.
 */
package com.quatato.android.domain.features.codeless

data class CodelessInteractionTrackingConfiguration(
    val isInteractionTrackingDisabled: Boolean = false,
    val isOutboundLinkTrackingDisabled: Boolean = false,
    val isWebViewUrlInteractionTrackingDisabled: Boolean = false
)
