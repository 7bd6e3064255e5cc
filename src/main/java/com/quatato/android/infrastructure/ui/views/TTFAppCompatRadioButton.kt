package com.quatato.android.infrastructure.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

/**
 * A radio button that can show an icon glyph (a string resource drawn in the button's font) at
 * its left or right edge, in the space getFontIconWidth gives.
 */
class TTFAppCompatRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    private val icons = mutableMapOf<IconPosition, Pair<String, Int>>()
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setFontIcon(position: IconPosition, iconResId: Int, colorResId: Int) {
        icons[position] = context.getString(iconResId) to ContextCompat.getColor(context, colorResId)
        invalidate()
    }

    /** The width kept for an icon at the position: twice the text size. */
    fun getFontIconWidth(position: IconPosition): Int = (textSize * 2).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        icons.forEach { (position, icon) ->
            val iconWidth = getFontIconWidth(position)
            val centerX = if (position == IconPosition.LEFT) iconWidth / 2f else width - iconWidth / 2f
            iconPaint.textSize = textSize
            iconPaint.typeface = typeface
            iconPaint.color = icon.second
            canvas.drawText(icon.first, centerX, (height - iconPaint.ascent() - iconPaint.descent()) / 2f, iconPaint)
        }
    }
}
