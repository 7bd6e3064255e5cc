package com.obvador.platform.view.formselection.form.picker.adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.formselection.BindingVariables
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.picker.factory.PickerViewModelFactory

/**
 * Provides a RecyclerView.ViewHolder for the picker in the form selection dialog
 *
 * @property view The view where the different elements are added
 * @property formPickerItemViewModelFactory Provides the view model for this ViewHolder
 * @property selectFormAction The action to execute once a [SelectableForm] is selected
 * @property clickableViewId The id of the View that shall be clicked to select a [SelectableForm]
 * */
open class FormPickerItemViewHolder(
    private val view: View,
    formPickerItemViewModelFactory: PickerViewModelFactory,
    private val selectFormAction: (SelectableForm) -> Unit,
    @IdRes private val clickableViewId: Int
) : FormPickerViewHolder(view) {

    /**
     * One view model per holder, created once and reused whenever the holder is rebound to another
     * item.
     */
    private val viewModel = formPickerItemViewModelFactory.createViewModel()
    /**
     * Null when the view is not a data binding layout; every use below is null-safe, so the view
     * model and click listener are then never attached.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BindingVariables.viewModel, viewModel)
        view.setButtonRole()
    }

    override fun bind(formWithStock: UiFormWithStock) {
        // Set on each bind, taken from the view's context.
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.bindForm(formWithStock)
        // Replaced on every bind so a recycled holder selects the form of its current item, not an
        // earlier one.
        binding?.root?.findViewById<View>(clickableViewId)?.setOnClickListener { selectFormAction(formWithStock.form) }
    }
}
