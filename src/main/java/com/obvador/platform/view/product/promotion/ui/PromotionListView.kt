package com.obvador.platform.view.product.promotion.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Subclasses decide how the promotion strings are laid out in this LinearLayout.
 */
abstract class PromotionListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Sets up the view with the the promotions to be shown
     * @param promotions The promotions to be displayed
     */
    abstract fun setUp(promotions: List<String>)
}
