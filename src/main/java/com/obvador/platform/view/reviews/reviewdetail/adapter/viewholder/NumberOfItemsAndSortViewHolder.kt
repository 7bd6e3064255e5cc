package com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewSortViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Default implementation of [NumberOfItemsViewHolder].
 *
 * @property viewModel: Binds a [NumberOfItemsAndSortViewModel].
 * @property binding: Obtains the [ViewDataBinding] given the [view] of this ViewHolder.
 * @property view: The root [View] who composes the binding view.
 */
internal open class NumberOfItemsAndSortViewHolder(private val view: View)
    : NumberOfItemsViewHolder(view), KoinComponent {

    /**
     * Resolved from Koin with the view's context. The first access in init creates it, so there is
     * one view model per holder, reused across binds.
     */
    private val viewModel: ReviewSortViewModel by inject {
        parametersOf(view.context)
    }

    /**
     * The row, inflated plainly, is bound here (its layout's binding shows the view model).
     */
    private val binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Binds a [ReviewDetailUiItem.NumberOfItemsAndSort].
     *
     * @param uiReviewDetail: The reviews detail model,
     * which contains the data
     * to show in the view.
     *
     * @see NumberOfItemsAndSortViewModel
     */
    override fun bind(uiReviewDetail: ReviewDetailUiItem.NumberOfItemsAndSort) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.updateSelection(uiReviewDetail)
        // Applies the changes now, so a recycled row does not show the previous item's data for a
        // frame.
        binding?.executePendingBindings()
    }

}
