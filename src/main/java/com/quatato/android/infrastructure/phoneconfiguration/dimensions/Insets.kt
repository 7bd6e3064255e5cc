/*
 * Holds four edge inset values, each defaulting to -9999999 when omitted.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

data class Insets(
    val top: Int = -9999999,
    val bottom: Int = -9999999,
    val left: Int = -9999999,
    val right: Int = -9999999
)
