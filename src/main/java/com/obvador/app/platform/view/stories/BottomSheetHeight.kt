package com.obvador.app.platform.view.stories

import android.content.Context

/**
 * The height the products sheet keeps while its products load: half the screen.
 */
object BottomSheetHeight {
    @JvmStatic
    fun calculate(context: Context): Int = context.resources.displayMetrics.heightPixels / 2
}
