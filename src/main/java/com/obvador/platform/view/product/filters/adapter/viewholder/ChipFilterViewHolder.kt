package com.obvador.platform.view.product.filters.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.google.android.material.chip.Chip
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.viewmodel.FilterItemViewModel
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View holder for the chip filter type
 *
 * @property view the view of this view holder
 */
internal open class ChipFilterViewHolder constructor(
    private val view: View
) : RangeViewHolder(view), KoinComponent {

    /**
     * View Model to control the filter item
     */
    private val viewModel: FilterItemViewModel by inject(
        parameters = { parametersOf(view.context) }
    )

    /**
     * Binding variable
     */
    private var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * Bind the view model and remove the item when the chip close icon is clicked
     */
    init {
        dataBinding?.setVariable(
            BR.viewModel,
            viewModel
        )
        // Only the close icon removes the item; taps elsewhere on the chip have no handler here.
        // Nothing is attached if the layout has no chip with this id.
        dataBinding?.root?.findViewById<Chip>(ProductListIds.filterChip)?.setOnCloseIconClickListener {
            viewModel.remove()
        }
    }

    override fun bind(item: UiFilterMultiSelectionItem) {
        // The lifecycle owner is set per bind and pending bindings run immediately, so a reused
        // chip shows the new item without a frame of the old one.
        dataBinding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setItem(item)
        dataBinding?.executePendingBindings()
    }
}
