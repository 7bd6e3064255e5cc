/*
 * Holds a height and width, both defaulting to -9999999 when omitted.
 */
package com.quatato.android.infrastructure.phoneconfiguration.dimensions

data class Rectangle(
        val height: Int = -9999999,
        val width: Int = -9999999
)
