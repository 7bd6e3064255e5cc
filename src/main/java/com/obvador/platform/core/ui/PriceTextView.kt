package com.obvador.platform.core.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvador.core.presentation.R

/**
 * A text view to render Prices.
 *
 * Renders a price as is, but it strikes it through or underlines it depending
 * on the desired price style.
 */
class PriceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * 0 is plain, 1 is strike-through, 2 is underline. It is read once, at construction.
     */
    private var priceStyle: Int = 0

    init {
        applyStyleAttributes(attrs)
    }

    private fun applyStyleAttributes(attributes: AttributeSet?) {
        context.theme.obtainStyledAttributes(attributes, R.styleable.PriceTextView, 0, 0).apply {
            try {
                priceStyle = getInteger(R.styleable.PriceTextView_priceStyle, 0)
            } finally {
                // Recycled in finally, so the typed array is released even if the read throws.
                recycle()
            }
        }

        // Any other value leaves the existing paint flags untouched.
        when (priceStyle) {
            // Both flags are cleared explicitly, in case the inherited paint flags already set
            // one.
            0 -> {
                // No strike-through, no underline
                paintFlags = paintFlags
                    .and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
                    .and(Paint.UNDERLINE_TEXT_FLAG.inv())
            }
            1 -> {
                // Strike-through
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            2 -> {
                // Underline
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
