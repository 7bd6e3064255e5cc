/*
 * Builds a styled label: the label text, optionally ellipsized, is joined with an optional caption
 * on a second line. Text-appearance spans style each part, and a line-height span built on
 * applyLineHeight adds extra space below the label lines.
 */
package com.quatato.android.infrastructure.ui.text

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

fun Context.buildLabel(
    label: String,
    caption: String?,
    @StyleRes labelStyle: Int,
    @StyleRes captionStyle: Int?,
    @DimenRes extraLineHeight: Int? = null,
    truncate: TextUtils.TruncateAt? = null,
    paint: TextPaint? = null,
    availableLabel: Float? = null,
    availableCaption: Float? = null,
): Spanned {
    // The label is ellipsized only when truncate, paint and availableLabel are all given;
    // otherwise it is used unchanged.
    val labelString = if (truncate != null && paint != null && availableLabel != null) {
        TextUtils.ellipsize(label, paint, availableLabel, truncate)
    } else label

    // A null or empty caption becomes an empty string, which later picks the single-line branch
    // and skips the caption span.
    val captionString = if (!caption.isNullOrEmpty()) {
        if (truncate != null && paint != null && availableCaption != null) {
            TextUtils.ellipsize(caption, paint, availableCaption, truncate)
        } else caption
    } else ""

    // Label on the first line, caption on the second; the ends mark where each span stops
    val labelEnd: Int
    val captionEnd: Int
    // trimMargin strips the indentation and bar prefixes, so label "Go" and caption "Now" give
    // "Go\nNow", with labelEnd 2 and captionEnd 6; the caption span starts at the newline.
    val labelCaption = if (captionString.isNotEmpty()) {
        """
        |$labelString
           |$captionString
        """.trimMargin()
            .also { labelEnd = it.indexOf('\n') }
            .also { captionEnd = it.length }
    } else {
        labelString
            .also { labelEnd = it.length }
            .also { captionEnd = it.length }
    }

    val labelSpan = TextAppearanceSpan(this, labelStyle)
    // With no extraLineHeight resource the height is 0, and the span leaves the font metrics
    // unchanged.
    val lineHeight = extraLineHeight?.let(resources::getDimensionPixelSize) ?: 0
    val lineHeightSpan: LineHeightSpan = LineHeightSpan { text, start, end, spanstartv, v, fm ->
        applyLineHeight(lineHeight, text, start, end, spanstartv, v, fm)
    }
    val labelCaptionBuilder = SpannableStringBuilder(labelCaption).apply {
        setSpan(labelSpan, 0, labelEnd, 0)
        setSpan(lineHeightSpan, 0, labelEnd, 0)
        // With a null captionStyle the caption text is kept but gets no appearance span.
        if (captionString.isNotEmpty() && captionStyle != null) {
            val captionSpan = TextAppearanceSpan(this@buildLabel, captionStyle)
            setSpan(captionSpan, labelEnd, captionEnd, 0)
        }
    }

    return labelCaptionBuilder
}

private fun applyLineHeight(
    lineHeight: Int,
    sequence: CharSequence,
    start: Int,
    end: Int,
    spanstartv: Int,
    v: Int,
    fmi: Paint.FontMetricsInt,
) {
    // Raising both bottom and descent by lineHeight adds that many pixels below each line the span
    // covers.
    fmi.bottom += lineHeight
    fmi.descent += lineHeight
}
