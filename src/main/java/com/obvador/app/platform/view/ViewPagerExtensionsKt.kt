package com.obvador.app.platform.view

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * @return null if there is not child in the current page or the child View of the the current page
 */
val ViewPager.findCurrentPageChild: View? get() {
    try {
        val childrenCount = childCount
        for (i in 0 until childrenCount) {
            val childView = getChildAt(i)
            val layoutParams = childView.layoutParams as ViewPager.LayoutParams
            // "position" is read by reflection. If the field is missing or inaccessible, the
            // exception is swallowed and null is returned.
            val positionField = layoutParams::class.java.getDeclaredField("position")
            positionField.isAccessible = true
            // Decor children are skipped because they are not pages.
            if (layoutParams.isDecor.not() && currentItem == positionField[layoutParams]) {
                //if item is in current position then return it
                return childView
            }
        }
    } catch (ex: Exception) {
    }

    // Also reached when no child matches the current item or when any step throws.
    return null
}
