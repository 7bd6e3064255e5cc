/*
 * Implements DimensionData like ViewDimensions, with nullable bounds and a required rectangle.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

class ViewDimensionsAlt(
        override val bounds: Bounds?,
        override val rectangle: Rectangle
) : DimensionData()
