package com.obvador.platform.view.checkout.nativecheckout.confirmation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import org.koin.core.component.KoinComponent

/**
 * The order confirmation screen's view: it shows the order's number and follows its screen's
 * lifecycle.
 */
abstract class OrderConfirmationView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), DefaultLifecycleObserver, KoinComponent {

    /**
     * Shows the order with this number.
     */
    abstract fun setUp(orderNumber: String)
}
