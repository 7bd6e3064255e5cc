/*
 * Sets the edit account layout as the activity's content through data binding and hands it the
 * UpdateViewModel as its view-model variable, so the layout reads the observable fields that
 * interface declares.
 */
package com.obvador.app.platform.view.account.update

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class UpdateViewBinder @Inject constructor(private val activity: Activity) : ContentView<UpdateViewModel> {

    override fun setViewModel(viewModel: UpdateViewModel) {
        // A new binding is created on each call and is not kept.
        val binding: ViewDataBinding = DataBindingUtil.setContentView(activity, activity.resources.resolveResourceId(LayoutIds.editAccountActivityLayout))
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }
}
