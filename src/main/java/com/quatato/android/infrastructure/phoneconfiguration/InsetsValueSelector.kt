/*
 * Reduces status bar measurements to their rectangle height, using 0 whenever the measurements or
 * their rectangle are null.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensionsAlt

internal object InsetsValueSelector : (ViewDimensionsAlt?) -> Int {
    override fun invoke(viewDimensionsAlt: ViewDimensionsAlt?) = viewDimensionsAlt?.rectangle?.height ?: 0
}
