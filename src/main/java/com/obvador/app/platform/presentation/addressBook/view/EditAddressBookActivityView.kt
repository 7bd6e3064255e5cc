/*
 * Shows the edit-address screen. Given an EditAddressViewModel, it resolves the edit-address
 * layout id, sets that layout as the activity's content with data binding, and hands the view
 * model to the layout's viewModel variable.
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

class EditAddressBookActivityView @Inject constructor(private val activity: Activity) : ContentView<EditAddressViewModel> {

    override fun setViewModel(viewModel: EditAddressViewModel) {

        val resources = activity.resources
        val res = resources.resolveResourceId(LayoutIds.editAddressActivityLayout)
        // This replaces the activity's content, so every setViewModel call builds a new layout and
        // binding.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, res)

        binding.setVariable(BindingIds.viewModel, viewModel)
    }
}
