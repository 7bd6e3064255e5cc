package com.obvador.platform.view.swipetolike.ui

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmer the swipe-to-like screen shows in place of its cards while they load.
 */
class ShimmerSwipeToLikeView(context: Context, attrs: AttributeSet?) : ShimmerFrameLayout(context, attrs)
