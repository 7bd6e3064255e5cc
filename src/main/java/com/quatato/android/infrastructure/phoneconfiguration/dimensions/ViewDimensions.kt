/*
 * Implements DimensionData with nullable bounds and a required rectangle, both constructor
 * properties.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

class ViewDimensions(
        override val bounds: Bounds?,
        override val rectangle: Rectangle
) : DimensionData() {

}
