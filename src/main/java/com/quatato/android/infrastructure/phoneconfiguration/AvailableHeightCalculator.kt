/*
 * Picks a usable height from optional layout measurements by trying sources in a fixed priority
 * and returning the first positive candidate, or a sentinel when none is positive. Each null input
 * is read as 0, so it fails its guard and falls through to the next source.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.BottomNavigationBarDimensionData
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Bounds
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ContentDimensionData
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Insets
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensions

internal object AvailableHeightCalculator :
    (ViewDimensions?, Bounds?, BottomNavigationBarDimensionData?, Insets?, ContentDimensionData?, Int, Orientation) -> Int {
    override fun invoke(
        display: ViewDimensions?,
        frameBounds: Bounds?,
        bottomNavigationBar: BottomNavigationBarDimensionData?,
        windowInsets: Insets?,
        screen: ContentDimensionData?,
        androidSdkVersion: Int,
        orientation: Orientation
    ): Int = with(androidSdkVersion) {
        val is23OrAbove = (this >= Build.VERSION_CODES.M)
        val displayHeight = display?.rectangle?.height ?: 0
        val bottomNavigationBarHeight = bottomNavigationBar?.rectangle?.height ?: 0
        val bottomInset = windowInsets?.bottom ?: 0
        val screenHeight = screen?.bounds?.bottom ?: 0
        val frameBottom = frameBounds?.bottom ?: 0
        // Example: display 2000 with bottom inset 120 on API 23 gives 1880; with no inset but a
        // 100 nav bar in portrait, 1900; in landscape the nav bar branch is skipped and a positive
        // frame bottom is used.
        when {
            is23OrAbove && bottomInset > 0 -> displayHeight - bottomInset
            bottomNavigationBarHeight > 0 && orientation != Orientation.LANDSCAPE -> displayHeight - bottomNavigationBarHeight
            frameBottom > 0 -> frameBottom
            screenHeight > 0 -> screenHeight
            // sentinel when no height could be determined
            else -> -9999999
        }
    }
}
