package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmer the review list shows in place of its reviews while they load.
 */
class ShimmerReviewDetailView(context: Context, attrs: AttributeSet?) : ShimmerFrameLayout(context, attrs)
