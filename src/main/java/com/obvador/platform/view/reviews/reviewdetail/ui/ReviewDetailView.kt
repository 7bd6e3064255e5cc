package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs

/**
 * The review list of a product: [setUp] loads the reviews of the ids in its args; it follows the lifecycle of
 * its screen.
 */
abstract class ReviewDetailView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    abstract fun setUp(reviewDetailArgs: ReviewDetailArgs)
}
