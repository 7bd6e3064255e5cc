/*
 * Holds the navigation bar's bounds and size, either possibly null, and compares by value. Two
 * instances are equal when both fields are equal, and hashCode and toString are built from the
 * same two fields, with a null field hashing as 0.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

public class BottomNavigationBarDimensionData(
        override val bounds: Bounds?,
        override val rectangle: Rectangle?
) : DimensionData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomNavigationBarDimensionData) return false

        if (bounds != other.bounds) return false
        if (rectangle != other.rectangle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds?.hashCode() ?: 0
        result = 31 * result + (rectangle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomNavigationBarDimensionData(bounds=$bounds, rectangle=$rectangle)"
    }


}
