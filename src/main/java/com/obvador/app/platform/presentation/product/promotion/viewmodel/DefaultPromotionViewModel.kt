/*
 * Holds a promotion text for binding and keeps the hasText flag in step with it on every setText
 * call.
 */
package com.obvador.app.platform.presentation.product.promotion.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class DefaultPromotionViewModel : PromotionViewModel {
    override val text = ObservableField<String>()
    override val hasText = ObservableBoolean()

    override fun setText(text: String?) {
        this.text.set(text)
        // Null and empty strings both count as no text, so hasText is false for either.
        this.hasText.set(!text.isNullOrEmpty())
    }
}
