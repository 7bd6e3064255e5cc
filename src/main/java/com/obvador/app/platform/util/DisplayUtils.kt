package com.obvador.app.platform.util

import android.content.Context
import androidx.annotation.DimenRes
import com.obvador.platform.core.ui.dpToPx

object DisplayUtils {

    /**
     * @return the pixels of [dp] density-independent pixels, rounded
     */
    fun dpToPx(dp: Number, context: Context): Int = context.dpToPx(dp.toFloat())

    /**
     * @return the width of the screen in pixels
     */
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDimensionPixelSize(context: Context, @DimenRes resourceId: Int): Int =
        context.resources.getDimensionPixelSize(resourceId)
}
