/*
 * Sets a TextView to a recommended-size sentence built from two string resources, with the size in
 * bold between them, and leaves the text untouched when the size is null.
 */
package com.obvador.app.client.view.formselection.form.picker.view.bindings

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.TextView
import com.store.liverpoolfc.R

fun TextView.setRecommendedSize(size: String?) {
    size?.let {
        val spannable = SpannableStringBuilder()
        spannable.append(context.getString(R.string.form_picker_grid_recommended_size_part_1)).append(" ")
        // The size itself is shown in bold
        val start = spannable.length
        spannable.append(size)
        // The span covers exactly the size, e.g. part one "Try" plus a space gives start 4, and
        // size "M" ends it at 5.
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(" ").append(context.getString(R.string.form_picker_grid_recommended_size_part_2))
        val styledString: Spanned = SpannedString(spannable)
        text = styledString
    }
}
