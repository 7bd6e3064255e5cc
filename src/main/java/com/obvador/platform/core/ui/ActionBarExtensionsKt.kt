package com.obvador.platform.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import com.obvador.core.presentation.R

/**
 * Sets-up a back navigation icon on the ActionBar with this [colorRes].
 */
fun ActionBar.setBackNavigation(context: Context, @ColorRes colorRes: Int) {
    // Back and close icons both go through setHomeIcon. They differ only in drawable source and
    // description string.
    setHomeIcon(context.loadTintedDrawable(R.drawable.abc_ic_ab_back_material, colorRes))
    setHomeActionContentDescription(R.string.back_button_description)
}

/**
 * Sets-up a navigation icon on the ActionBar with this [drawable].
 */
private fun ActionBar.setHomeIcon(drawable: Drawable?) {
    setDisplayHomeAsUpEnabled(true)
    setHomeAsUpIndicator(drawable)
}

/**
 * Sets-up a close icon navigation with this color resource, or the default one.
 */
fun ActionBar.setCloseNavigation(context: Context, @ColorRes colorRes: Int = R.color.toolbar_icon) {
    // R.color.toolbar_icon is used when no color is passed.
    setHomeIcon(context.loadTintedDrawable(R.drawable.abc_ic_clear_material, colorRes))
    setHomeActionContentDescription(R.string.close_button_description)
}
