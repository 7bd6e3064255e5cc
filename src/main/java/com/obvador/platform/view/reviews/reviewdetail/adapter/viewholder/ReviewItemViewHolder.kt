package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailItemViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Holds one injected view model per holder and reuses it on every bind. The row, inflated plainly,
 * is bound here (its layout's binding shows the view model).
 */
internal open class ReviewItemViewHolder(private val view: View)
    : ReviewViewHolder(view), KoinComponent {

    private val viewModel: ReviewDetailItemViewModel by inject {
        parametersOf(view.context)
    }

    private val binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(uiReviewDetail: ReviewDetailUiItem.Review) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.bind(uiReviewDetail)
        // Flushes the binding now, so a recycled row shows the new review at once.
        binding?.executePendingBindings()
    }
}
