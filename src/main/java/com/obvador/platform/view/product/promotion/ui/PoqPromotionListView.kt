/*
 * Fills a vertical LinearLayout with one inflated promotion item per promotion string, with an
 * inflated divider between each pair of items. The promotionsLoaded flag makes setUp run only once
 * per instance, so binding it again never adds duplicate rows.
 */
package com.obvador.platform.view.product.promotion.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.detail.DetailLayouts

/**
 * The PoqPromotionListView is used to show the list of all promotions that apply to a product
 */
open class PoqPromotionListView(context: Context, attrs: AttributeSet?) : PromotionListView(context, attrs) {

    /**
     * Set after the first setUp; any later list, even a different one, is ignored.
     */
    private var promotionsLoaded: Boolean = false

    init {
        this.orientation = LinearLayout.VERTICAL
    }

    private fun addDivider() {
        context.requireFragmentActivity().layoutInflater.inflate(DetailLayouts.promotionDivider, this)
    }

    private fun addPromotionView(promotion: String) {
        // Inflated without a parent and then added, so the item layout's root view must be a
        // PromotionView for the cast to succeed.
        val promotionView =
            context.requireFragmentActivity().layoutInflater.inflate(DetailLayouts.promotionItem, null)
        addView(promotionView)
        (promotionView as PromotionView).setUp(promotion)
    }

    private fun addPromotionViews(promotions: List<String>) {
        promotions.forEachIndexed { index, promotion ->
            addPromotionView(promotion)
            if (isNotLastPromotion(index, promotions)) {
                addDivider()
            }
        }
    }

    /**
     * True unless index equals size - 1; with three promotions, dividers follow only indices 0 and
     * 1.
     */
    private fun isNotLastPromotion(index: Int, promotions: List<String>) = index
        .takeIf { it != promotions.size - 1 } != null

    override fun setUp(promotions: List<String>) {
        if (!promotionsLoaded) {
            addPromotionViews(promotions)
            promotionsLoaded = true
        }
    }
}
