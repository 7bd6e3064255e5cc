/*
 * Maps an Android Configuration to Orientation, treating anything other than landscape as
 * PORTRAIT.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.content.res.Configuration

fun Configuration.toOrientation(): Orientation =
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.LANDSCAPE else Orientation.PORTRAIT
