package com.obvador.core.ui.view.screen

import android.graphics.drawable.Drawable

/**
 * What an error or empty screen shows: an icon, a title, a message and a button with its action.
 */
data class ScreenState(
    val icon: Drawable? = null,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val buttonAction: (() -> Unit)? = null
)
