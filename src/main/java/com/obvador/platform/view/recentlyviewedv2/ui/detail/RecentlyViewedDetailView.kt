package com.obvador.platform.view.recentlyviewedv2.ui.detail

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * Base view for the Recently Viewed detail screen.
 */
abstract class RecentlyViewedDetailView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs) {

    /**
     * Sets the data obtained by the view model to the view.
     */
    abstract fun loadData()
}
