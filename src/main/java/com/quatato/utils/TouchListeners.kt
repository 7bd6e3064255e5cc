package com.quatato.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.quatato.android.infrastructure.ui.views.IconPosition
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton

object TouchListeners {
    /**
     * Reports a tap that ends on the button's right font icon; other touches go on to the button.
     */
    abstract class TouchListener(private val button: TTFAppCompatRadioButton) : View.OnTouchListener {
        abstract fun onFontIconTouch(): Boolean

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean =
            event.action == MotionEvent.ACTION_UP &&
                event.x >= button.width - button.getFontIconWidth(IconPosition.RIGHT) &&
                onFontIconTouch()
    }
}
