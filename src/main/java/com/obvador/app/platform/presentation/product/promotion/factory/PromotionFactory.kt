/*
 * Abstraction for creating PromotionViewModel instances, so callers can get one without naming a
 * concrete class.
 */
package com.obvador.app.platform.presentation.product.promotion.factory

import com.obvador.app.platform.presentation.product.promotion.viewmodel.PromotionViewModel

interface PromotionFactory {
    fun create(): PromotionViewModel
}
