/*
 * Returns the content dimension data from dimensions, or null; available height uses its bounds
 * bottom as the last fallback before the sentinel.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ContentDimensionData
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal object ScreenSelector : (Dimensions?) -> ContentDimensionData? {
    override fun invoke(dimensions: Dimensions?) =  dimensions?.content
}
