package com.obvador.app.platform.view.modularBag

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The count badge of an account link; its binding sets the count as text and shows it when positive.
 */
class BagBadgeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
