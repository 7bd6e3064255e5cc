package com.obvador.platform.view.checkout.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import org.koin.core.component.KoinComponent

/**
 * The bag's checkout panel: the totals and the way on to checkout, bound to the panel's view model.
 */
abstract class CheckoutPanelView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), KoinComponent {

    abstract fun setIsEditMode(isEditMode: Boolean)

    abstract fun setViewModel(checkoutPanelViewModel: CheckoutPanelViewModel)
}
