/*
 * Non-null lists are passed to setUp; null leaves the view unchanged.
 */
package com.obvador.platform.view.product.promotion.ui

fun PromotionListView.bindPromotions(promotions: List<String>?) {
    promotions?.let {
        this.setUp(promotions)
    }
}
