/*
 * Flags for which preview modes the panel enables; each defaults to false.
 */
package com.quatato.android.infrastructure.features.preview

data class PreviewPanelVisibleInformation(
    val enableInTheWorks: Boolean = false,
    val enableLaunchPad: Boolean = false,
    val enableLive: Boolean = false,
)
