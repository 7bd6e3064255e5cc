/*
 * A frame layout that inflates its data-binding layout once, at construction, and exposes the
 * login actions to that layout as its view model variable.
 */
package com.obvador.app.platform.view.login

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.BindingIds
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.presentation.login.viewmodel.LoginActions
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable

class LoginGateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding: ViewDataBinding = inflateBinding(this, LayoutIds.view_login_gate)

    fun setViewModel(viewModel: LoginActions) {
        // Calling again replaces the bound actions on the same binding.
        binding.setBindingVariable(BindingIds.viewModel, viewModel)
    }

}
