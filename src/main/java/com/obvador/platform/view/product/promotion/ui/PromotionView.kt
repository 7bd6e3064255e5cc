package com.obvador.platform.view.product.promotion.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView

/**
 * PoqPromotionListView casts each inflated promotion item to this type and calls setUp.
 */
abstract class PromotionView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    /**
     * Sets up the view with the promotion to be shown
     * @param promotion The promotion to be displayed
     */
    abstract fun setUp(promotion: String)
}
