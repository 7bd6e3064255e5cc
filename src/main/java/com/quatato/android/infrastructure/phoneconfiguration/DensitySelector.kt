/*
 * Returns the window flags held in dimensions, or 0 when dimensions are null; the content inset
 * full-screen check reads these.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal object DensitySelector : (Dimensions?) -> Int {
    override fun invoke(dimensions: Dimensions?) = dimensions?.windowFlags ?: 0
}
