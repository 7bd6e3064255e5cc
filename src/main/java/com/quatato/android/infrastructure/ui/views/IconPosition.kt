package com.quatato.android.infrastructure.ui.views

/** Where a font icon sits on a view. */
enum class IconPosition {
    LEFT,
    RIGHT
}
