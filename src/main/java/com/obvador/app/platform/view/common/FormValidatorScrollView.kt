package com.obvador.app.platform.view.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Scroll view of a form: once the form is checked, it scrolls to the first field that shows an error.
 */
class FormValidatorScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    /**
     * With [scroll] set, brings the first field in error into view.
     */
    fun setScrollTo(scroll: Boolean) {
        if (!scroll) return
        val field = firstError(this) ?: return
        val bounds = Rect()
        field.getDrawingRect(bounds)
        offsetDescendantRectToMyCoords(field, bounds)
        smoothScrollTo(0, bounds.top)
    }

    private fun firstError(view: View): View? = when {
        view is TextInputLayout && view.error != null -> view
        view is TextView && view.error != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstError(view.getChildAt(it)) }
        else -> null
    }
}
