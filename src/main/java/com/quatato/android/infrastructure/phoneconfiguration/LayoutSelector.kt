/*
 * Pulls the window insets from dimensions, or null; content inset reads their top, and available
 * height reads their bottom.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Insets

internal object LayoutSelector : (Dimensions?) -> Insets? {
    override fun invoke(dimensions: Dimensions?) = dimensions?.windowInsets
}
