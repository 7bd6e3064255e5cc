/*
 * Returns the display view dimensions, or null; available height subtracts insets or the
 * navigation bar from their rectangle height.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensions

internal object ViewportSelector : (Dimensions?) -> ViewDimensions? {
    override fun invoke(dimensions: Dimensions?) = dimensions?.display
}
