package com.obvador.platform.view.recentlyviewedv2.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts

/**
 * Shimmer view for the Recently Viewed detail screen
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 */
open class ShimmerRecentlyViewedDetailView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs) {

    /**
     * Inflates the shimmer layout into this view.
     */
    init {
        // The layout reference is resolved through resources before inflation. Passing this as the
        // root adds the shimmer content as children of this view.
        View.inflate(
            context,
            resources.resolveResourceId(RecentlyViewedLayouts.shimmerRecentlyViewedDetail),
            this
        )
    }
}
