/*
 * Binding contract for a promotion label: the text itself and a flag saying whether there is any,
 * both set through setText.
 */
package com.obvador.app.platform.presentation.product.promotion.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

interface PromotionViewModel {
    val text: ObservableField<String>
    val hasText: ObservableBoolean

    fun setText(text: String?)
}
