/*
 * Extracts the window's visible frame bounds from dimensions, or null; both content inset and
 * available height read this value.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Bounds
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal object FrameSelector : (Dimensions?) -> Bounds? {
    override fun invoke(dimensions: Dimensions?) = dimensions?.windowVisibleFrameBounds
}
