/*
 * Returns the bottom navigation bar measurements from dimensions, or null; outside landscape,
 * available height subtracts their height from the display height.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.BottomNavigationBarDimensionData
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Dimensions

internal object WindowSelector : (Dimensions?) -> BottomNavigationBarDimensionData? {
    override fun invoke(dimensions: Dimensions?) = dimensions?.bottomNavigationBar
}
