/*
 * Puts a button into a loading state by replacing its text with one space that is drawn as a
 * spinning CircularProgressDrawable. The drawable is styled and sized by createLoadingDrawable,
 * started, and linked to the button through a Drawable.Callback so each animation frame redraws
 * the button. The width is read before the text changes and set again afterwards.
 */
package com.obvador.platform.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.obvador.core.presentation.R

private fun Context.createLoadingDrawable(): CircularProgressDrawable {
    val drawable = CircularProgressDrawable(this)

    drawable.setStyle(CircularProgressDrawable.LARGE)

    val foregroundColor = ContextCompat.getColor(this, R.color.loading_indicator)
    drawable.setColorSchemeColors(foregroundColor)

    // The radius plus the stroke is truncated before doubling, so a center radius of 11.0 with a
    // 3.5 stroke gives 14 * 2 = 28 for a square 28 by 28 bounds.
    val size = ((drawable.centerRadius + drawable.strokeWidth).toInt() * 2)
    drawable.setBounds(0, 0, size, size)

    return drawable
}

/**
 * Replaces the text of this button with a spinning loading drawable, keeping its width.
 */
fun Button.showLoadingIndicator() {
    val historicWidth = width
    val loadingDrawable = context.createLoadingDrawable()
    loadingDrawable.start()

    val callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            // Each animation frame invalidates the drawable, and this forwards that to the button;
            // without it the spinner would not be redrawn as it turns.
            invalidate()
        }
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }

    loadingDrawable.callback = callback

    val drawableSpan = object : DynamicDrawableSpan() {
        override fun getDrawable(): CircularProgressDrawable {
            return loadingDrawable
        }
    }

    val spannableString = SpannableString(" ")
    // The span covers index 0 to 1, the single space, so the drawable replaces that character when
    // the text is laid out.
    spannableString.setSpan(drawableSpan, spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = spannableString
    // Setting the width again keeps the one-character text from shrinking the button.
    width = historicWidth
}
