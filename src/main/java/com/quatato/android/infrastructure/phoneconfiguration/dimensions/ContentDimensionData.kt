/*
 * Holds the content view's bounds and size, either possibly null.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

class ContentDimensionData(
        override val bounds: Bounds?,
        override val rectangle: Rectangle?
) : DimensionData()
