/*
 * Supplies a new DefaultPromotionViewModel on each create call, so every caller gets its own
 * observable promotion text and flag; it needs no injected dependencies.
 */
package com.obvador.app.platform.presentation.product.promotion.factory

import com.obvador.app.platform.presentation.product.promotion.viewmodel.DefaultPromotionViewModel
import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel
import javax.inject.Inject

class DefaultPromotionFactory @Inject constructor() : PromotionFactory {
    override fun create(): PromotionViewModel = DefaultPromotionViewModel()
}
