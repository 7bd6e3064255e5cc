/*
 * Holds the action bar's bounds and size, either possibly null.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

class ActionBarDimensionData(
        override val bounds: Bounds?,
        override val rectangle: Rectangle?
) : DimensionData()
