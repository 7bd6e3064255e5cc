package com.quatato.android.infrastructure.phoneconfiguration.dimensions

/**
 * The bounds and size of one part of the screen. Either may be null when the part is absent.
 */
abstract class DimensionData {
    abstract val bounds: Bounds?
    abstract val rectangle: Rectangle?
}
