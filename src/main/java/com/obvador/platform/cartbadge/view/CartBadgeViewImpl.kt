/*
 * Binds an already inflated badge layout to the cart badge view model, makes a tap open the cart,
 * and passes the destroy event on to that view model.
 */
package com.obvador.platform.cartbadge.view

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.obvador.cartbadge.BR
import com.obvador.platform.cartbadge.navigation.CartBadgeNavigation
import com.obvador.platform.cartbadge.viewmodel.CartBadgeViewModel
import com.obvador.platform.core.ui.setBindingVariable

internal class CartBadgeViewImpl(
    private val cartBadgeNavigator: CartBadgeNavigation,
    private val cartBadgeViewModel: CartBadgeViewModel
) : CartBadgeView {

    override fun setActionView(view: View) {
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)

        // Without a binding, the view gets no view model, no click handler, and no initialization.
        if (dataBinding != null) {
            dataBinding.setBindingVariable(BR.viewModel, cartBadgeViewModel)
            dataBinding.root.setOnClickListener { cartBadgeNavigator.goToCart(view.context) }
            // The lifecycle owner, taken from the root view's context, lets the bound LiveData
            // values update the view.
            dataBinding.lifecycleOwner = dataBinding.root.context.lifecycleOwner
            cartBadgeViewModel.initialize()
        }
    }

    override fun onDestroy() {
        cartBadgeViewModel.onDestroy()
    }
}
