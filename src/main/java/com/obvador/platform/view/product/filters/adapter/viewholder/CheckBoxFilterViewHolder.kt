package com.obvador.platform.view.product.filters.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.product.filters.model.UiFilterMultiSelectionItem
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionItemViewModel
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View holder for the check box filter type
 *
 * @property view the view of this view holder
 */
internal open class CheckBoxFilterViewHolder constructor(
    private val view: View
) : SingleSelectionViewHolder(view), KoinComponent {

    /**
     * View Model to control the selection state of the item
     */
    private val viewModel: MultiSelectionItemViewModel by inject(
        parameters = { parametersOf(view.context) }
    )

    /**
     * Binding variable
     */
    private var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * Bind the view model and toggle the check state when the row is clicked
     */
    init {
        dataBinding?.setVariable(
            BR.viewModel,
            viewModel
        )
        val checkBox = dataBinding?.root?.findViewById<CheckBox>(ProductListIds.multiSelectionCheckBox)
        // Clicks on the container row, not on a separate check box listener, drive the selection.
        dataBinding?.root?.findViewById<View>(ProductListIds.multiSelectionContainer)?.setOnClickListener {
            // This asks for the opposite of the box's current state. If the check box is not
            // found, the comparison is false and the item is always unchecked.
            viewModel.setChecked(checked = checkBox?.isChecked == false)
        }
    }

    override fun bind(item: UiFilterMultiSelectionItem) {
        // The lifecycle owner is re-applied and pending bindings run immediately, so a recycled
        // row shows the new item without a frame of the old one.
        dataBinding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setItem(item)
        dataBinding?.executePendingBindings()
    }
}
