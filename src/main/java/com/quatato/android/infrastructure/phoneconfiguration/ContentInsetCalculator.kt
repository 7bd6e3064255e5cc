/*
 * Chooses the top content inset from window flags and optional layout measurements, taking the
 * first source that applies in a fixed priority.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.os.Build

import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Bounds
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.Insets
import com.quatato.android.infrastructure.phoneconfiguration.dimensions.ViewDimensionsAlt

internal object ContentInsetCalculator : (Bounds?, Insets?, ViewDimensionsAlt?, Int, Int) -> Int {
    override fun invoke(
        frameBounds: Bounds?,
        windowInsets: Insets?,
        statusBar: ViewDimensionsAlt?,
        windowFlags: Int,
        androidSdkVersion: Int
    ): Int {
        return with(androidSdkVersion) {
            // 1024 is the full-screen window flag
            val fullscreen = (windowFlags and 1024) != 0
            val is23OrAbove = (this >= Build.VERSION_CODES.M)
            // On API 23+, any non-null insets are used even when their top is 0, but frame bounds
            // count only with a positive top; e.g. API 21 with frame top 72 gives 72.
            when {
                fullscreen -> 0
                is23OrAbove && windowInsets != null -> {
                    windowInsets.top
                }
                frameBounds != null && frameBounds.top > 0 -> {
                    frameBounds.top
                }
                else -> {
                    // Last fallback is the status bar height, or the sentinel when it is absent.
                    statusBar?.rectangle?.height ?: -9999999
                }
            }
        }
    }
}
