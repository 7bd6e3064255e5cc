package com.obvador.platform.view.account.account.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The account menu's loading placeholder, shown while the menu loads.
 */
open class ShimmerAccountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
