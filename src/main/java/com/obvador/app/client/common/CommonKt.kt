package com.obvador.app.client.common

import android.graphics.Color

/**
 * Checks whether a string is a valid parsable color. Otherwise returns null.
 */
fun String.parseColorOrNull(): String? = try {
    // Parsed only to validate; the original string is returned, not the color int.
    Color.parseColor(this).toString()
    this
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}

/**
 * Checks if string is 1
 */
fun String?.isOneFlag(): Boolean = this?.trim() == "1"
