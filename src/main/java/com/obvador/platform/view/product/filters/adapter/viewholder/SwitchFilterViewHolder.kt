package com.obvador.platform.view.product.filters.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.viewmodel.ToggleFilterViewModel
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View holder for the switch filter type
 *
 * @property view the view of this view holder
 */
internal open class SwitchFilterViewHolder constructor(
    private val view: View
) : ToggleViewHolder(view), KoinComponent {

    /**
     * View Model to control the toggle filter
     */
    private val viewModel: ToggleFilterViewModel by inject(
        parameters = { parametersOf(view.context) }
    )

    /**
     * Binding variable
     */
    private var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * Bind the view model and toggle the filter when its row is clicked
     */
    init {
        dataBinding?.setVariable(
            BR.viewModel,
            viewModel
        )
        val switch = dataBinding?.root?.findViewById<SwitchCompat>(ProductListIds.toggleSwitch)
        // Clicks on the container row, not on a separate switch listener, drive the toggle.
        dataBinding?.root?.findViewById<View>(ProductListIds.toggleContainer)?.setOnClickListener {
            // This asks for the opposite of the switch's current state. If the switch is not
            // found, the comparison is false and the filter is always disabled.
            viewModel.setEnabled(enabled = switch?.isChecked == false)
        }
    }

    override fun bind(uiFilter: FilterItem.ToggleFilterItem) {
        // The lifecycle owner is re-applied and pending bindings run immediately, so a recycled
        // row shows the new filter without a frame of the old one.
        dataBinding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setFilter(uiFilter)
        dataBinding?.executePendingBindings()
    }
}
