/*
 * Supplies the data binding for the edit profile view by inflating its layout, and serves as the
 * initializer of that view's lazy binding property.
 */
package com.obvador.platform.view.account.editprofile.ui

import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.view.account.account.R

internal class BindingProvider(private val view: com.obvador.platform.view.account.editprofile.ui.PoqEditProfileView) : Function0<androidx.databinding.ViewDataBinding> {
    override fun invoke(): androidx.databinding.ViewDataBinding {
        return view.inflateBinding(R.layout.view_edit_profile)
    }
}
