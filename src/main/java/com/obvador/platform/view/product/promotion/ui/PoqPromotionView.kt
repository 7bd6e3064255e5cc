package com.obvador.platform.view.product.promotion.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.product.detail.DetailBindingIds
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.promotion.viewmodel.PromotionViewModel
import org.koin.core.component.inject

/**
 * The PoqPromotionView is used to show a specific promotion
 */
open class PoqPromotionView(context: Context, attrs: AttributeSet?) : PromotionView(context, attrs) {

    /**
     * Inflated when the view is constructed, so the binding exists before setUp runs.
     */
    protected val binding = inflateBinding<ViewDataBinding>(this, DetailLayouts.promotionLayout)
    /**
     * Koin resolves this lazily, on first use in bindView.
     */
    protected val promotionViewModel: PromotionViewModel by inject()

    private fun bindView() {
        // The view model is bound and flushed first, then the lifecycle owner is attached so
        // LiveData changes reach the layout.
        binding.setBindingVariable(DetailBindingIds.viewModel, promotionViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Sets up the view with the promotion to be shown
     * @param promotion The promotion to be displayed
     */
    override fun setUp(promotion: String) {
        bindView()
        // The promotion is set after binding, so the bound LiveData carries it to the view.
        promotionViewModel.setPromotion(promotion)
    }
}
