/*
 * Lazy initializer that inflates the account layout into the data binding used by the account
 * view.
 */
package com.obvador.app.client.view.account.ui

import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.store.liverpoolfc.R

class BindingProvider(
    private val view: LiverpoolFCAccountView,
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding =
        view.inflateBinding(R.layout.accountViewLayout)
}
