/*
 * Shows the add-address screen. When it is given an AddAddressViewModel, it resolves the
 * add-address layout, makes that layout the activity's content through data binding, and binds the
 * view model to the layout's viewModel variable.
 */
package com.obvador.app.platform.presentation.addressBook.view

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.addressBook.viewModel.AddAddressViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class AddressBookActivityView @Inject constructor(private val activity: Activity) : ContentView<AddAddressViewModel> {

    override fun setViewModel(viewModel: AddAddressViewModel) {

        val resources = activity.resources
        val res = resources.resolveResourceId(LayoutIds.addAddressActivityLayout)
        // This replaces the activity's whole content view, so each call to setViewModel inflates a
        // fresh layout and binding.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, res)

        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }
}
