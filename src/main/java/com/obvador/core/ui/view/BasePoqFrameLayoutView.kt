package com.obvador.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import org.koin.core.component.KoinComponent

/**
 * Base class for custom views.
 */
abstract class BasePoqFrameLayoutView : FrameLayout, KoinComponent {

    /** @see [FrameLayout] */
    constructor(context: Context) : super(context)

    /** @see [FrameLayout] */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
