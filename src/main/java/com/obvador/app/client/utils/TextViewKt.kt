/*
 * Sets a TextView's text color from a color resource.
 */
@file:JvmName("TextViewKt")

package com.obvador.app.client.utils

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTitleStyle(colorRes: Int) {
    // Zero means no resource, so the current text color is kept.
    if (colorRes != 0) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
