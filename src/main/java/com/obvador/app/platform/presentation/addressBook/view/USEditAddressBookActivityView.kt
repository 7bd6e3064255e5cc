/*
 * Shows the US variant of the edit-address screen. Given an EditAddressViewModel, it sets the US
 * edit-address layout as the activity's content through data binding and binds the view model to
 * the layout's viewModel variable.
 */
package com.obvador.app.platform.presentation.addressBook.view

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.ui.resolveResourceId
import javax.inject.Inject

class USEditAddressBookActivityView @Inject constructor(private val activity: Activity) : ContentView<EditAddressViewModel> {

    override fun setViewModel(viewModel: EditAddressViewModel) {

        val resources = activity.resources
        val res = resources.resolveResourceId(LayoutIds.editUSAddressActivityLayout)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, res)

        // The binding exists only within this call, and nothing here keeps a reference to it.
        binding.setVariable(BindingIds.viewModel, viewModel)
    }
}
