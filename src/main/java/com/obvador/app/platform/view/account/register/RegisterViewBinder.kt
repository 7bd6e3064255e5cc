/*
 * Sets the registration layout as the activity's content through data binding and passes the
 * RegisterAccountState to it as the layout's view-model variable.
 */
package com.obvador.app.platform.view.account.register

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import javax.inject.Inject

class RegisterViewBinder @Inject constructor(
    private val activity: Activity
) : ContentView<RegisterAccountState> {

    override fun setViewModel(viewModel: RegisterAccountState) {
        // The binding is kept only in this local, so each setViewModel call inflates the layout
        // anew and replaces the activity's content.
        val binding: ViewDataBinding = DataBindingUtil.setContentView(
            activity,
            activity.resources.resolveResourceId(LayoutIds.registerAccountActivityLayout)
        )
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }
}
