package com.obvador.platform.view.recentlyviewedv2.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * View that handle visibility of recently view products
 */
abstract class RecentlyViewedView
/**
 * Subclasses implement setUp; defaults of a null listing id and no forced refresh come from this
 * declaration.
 */
constructor(
    context: Context,
    attrs: AttributeSet?
) : BasePoqFrameLayoutView(context, attrs) {

    /**
     * Setup the view
     */
    abstract fun setUp(listingId: String? = null, forceRefresh: Boolean = false)
}
