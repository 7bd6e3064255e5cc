/*
 * Returns the status bar measurements from dimensions, or null; these feed the inset value
 * selector and the content inset fallback.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensionsAlt

internal object InsetsSelector : (Dimensions?) -> ViewDimensionsAlt? {
    override fun invoke(dimensions: Dimensions?) = dimensions?.statusBar
}
