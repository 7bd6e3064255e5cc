/*
 * Returns Bounds only when left <= right and top <= bottom, else null; top 10, bottom 5 gives
 * null.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

fun createBounds(
        top: Int = -9999999,
        bottom: Int = -9999999,
        left: Int = -9999999,
        right: Int = -9999999
): Bounds? =
        if ((left <= right) && (top <= bottom)) {
            Bounds(top, bottom, left, right)
        } else {
            null
        }
