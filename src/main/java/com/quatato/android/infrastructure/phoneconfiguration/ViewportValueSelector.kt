/*
 * Reduces display dimensions to their rectangle height, yielding 0 when the dimensions or their
 * rectangle are null.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensions

internal object ViewportValueSelector : (ViewDimensions?) -> Int {
    override fun invoke(viewportDimensions: ViewDimensions?) = viewportDimensions?.rectangle?.height ?: 0
}
