package com.obvador.platform.view.swipetolike.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.component.product.list.domain.model.ListingReference

/**
 * The swipe-to-like card stack: [setUp] loads the listings of a category or search to swipe; it
 * follows the lifecycle of its screen.
 */
abstract class SwipeToLikeView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    abstract fun setUp(searchType: ListingReference)

    abstract fun resumeAnimations()

    abstract fun pauseAnimations()
}
