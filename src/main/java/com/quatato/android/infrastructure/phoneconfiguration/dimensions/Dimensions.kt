/*
 * Bundles the geometry values gathered for an activity into one value object, each part optional
 * and windowFlags defaulting to 0. The hand-written equals, hashCode and toString replace the data
 * class versions but cover the same eight properties in declaration order.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

data class Dimensions(
        val statusBar: ViewDimensionsAlt? = null,
        val content: ContentDimensionData? = null,
        private val actionBar: ActionBarDimensionData? = null,
        val windowInsets: Insets? = null,
        val windowVisibleFrameBounds: Bounds? = null,
        val display: ViewDimensions? = null,
        val windowFlags: Int = 0,
        val bottomNavigationBar: BottomNavigationBarDimensionData? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimensions) return false

        if (statusBar != other.statusBar) return false
        if (content != other.content) return false
        if (actionBar != other.actionBar) return false
        if (windowInsets != other.windowInsets) return false
        if (windowVisibleFrameBounds != other.windowVisibleFrameBounds) return false
        if (display != other.display) return false
        // windowFlags holds a raw flags int, so any single flag difference makes two snapshots
        // unequal.
        if (windowFlags != other.windowFlags) return false
        if (bottomNavigationBar != other.bottomNavigationBar) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme with null parts counted as 0; with only windowFlags 8 set,
        // the result is 31 × 8 = 248 after the last step.
        var result = statusBar?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (actionBar?.hashCode() ?: 0)
        result = 31 * result + (windowInsets?.hashCode() ?: 0)
        result = 31 * result + (windowVisibleFrameBounds?.hashCode() ?: 0)
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + windowFlags.hashCode()
        result = 31 * result + (bottomNavigationBar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dimensions(statusBar=$statusBar, content=$content, actionBar=$actionBar, windowInsets=$windowInsets, windowVisibleFrameBounds=$windowVisibleFrameBounds, display=$display, windowFlags=$windowFlags, bottomNavigationBar=$bottomNavigationBar)"
    }


}
