package com.obvador.platform.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Layout params of a child of a styled container: besides the usual ones, the value of the attribute [index]
 * of [styleable] (a section, say), or -1 without it.
 */
public open class StyledLayoutParams private constructor(
    source: FrameLayout.LayoutParams,
    public val styleableValue: Int,
) : FrameLayout.LayoutParams(source) {

    public constructor(context: Context, attrs: AttributeSet?, styleable: IntArray, index: Int) : this(
        if (attrs == null) {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            FrameLayout.LayoutParams(context, attrs)
        },
        context.obtainStyledAttributes(attrs, styleable).let { values ->
            values.getInt(index, -1).also { values.recycle() }
        },
    )
}
