/*
 * A LinearLayout that inflates the country picker layout into itself when it is constructed. A
 * CountryPickerViewModel can then be bound to it, so the layout reads its state from that view
 * model.
 */
package com.obvador.app.platform.presentation.addressBook.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModel
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable

/**
 * View, that handle picking country from dialog
 */
class CountryPickerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    protected val binding: ViewDataBinding = inflateBinding(this, LayoutIds.countryPickerViewLayout)

    fun setViewModel(viewModel: CountryPickerViewModel) {
        // Until this is called, the layout's viewModel variable stays unset.
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }
}
