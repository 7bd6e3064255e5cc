/*
 * Shows the US variant of the add-address screen. It takes the same AddAddressViewModel as the
 * generic add-address view, but it inflates the US add-address layout as the activity's content
 * and binds the view model to its viewModel variable.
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
import javax.inject.Inject

class USAddressBookActivityView @Inject constructor(private val activity: Activity) : ContentView<AddAddressViewModel> {

    override fun setViewModel(viewModel: AddAddressViewModel) {

        val resources = activity.resources
        val res = resources.resolveResourceId(LayoutIds.addUSAddressActivityLayout)
        // This replaces any earlier content view of the activity.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, res)

        binding.setVariable(BindingIds.viewModel, viewModel)
    }
}
