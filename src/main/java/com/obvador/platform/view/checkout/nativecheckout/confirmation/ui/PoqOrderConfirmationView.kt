/*
 * Shows the order confirmation layout for one order number and sends the user home when its view
 * model raises a close event. setUp must run before anything else uses the view model: it stores
 * the order number, binds the model into the inflated layout and starts observing the close event.
 * The view model is resolved lazily on first access. The navigator is injected with the host
 * FragmentActivity as its parameter.
 */
package com.obvador.platform.view.checkout.nativecheckout.confirmation.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.nativecheckout.BR
import com.obvador.nativecheckout.R
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import com.obvador.platform.view.checkout.nativecheckout.confirmation.viewmodel.OrderConfirmationViewModel
import com.obvador.platform.view.checkout.nativecheckout.navigator.CheckoutNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

open class PoqOrderConfirmationView(
    context: Context,
    attrs: AttributeSet?
) : OrderConfirmationView(context, attrs) {

    /**
     * The layout is inflated while the view is constructed, so subclasses can reach the binding
     * before setUp runs.
     */
    protected val binding: ViewDataBinding = inflateBinding(R.layout.nc_layout_poq_order_confirmation)

    private val nativeCheckoutNavigator: CheckoutNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    /**
     * OrderConfirmationViewModel of the current view, taken from the current navigation fragment,
     * else from the activity, else from the root Koin scope.
     */
    protected val orderConfirmationViewModel: OrderConfirmationViewModel by lazy {
        // Each fallback runs only when the step before it throws. A missing navigation fragment
        // fails the !! and falls through to the activity's store.
        try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(
                OrderConfirmationViewModel::class,
                fragment.getKoinScope(),
                null,
                parameters
            )
            // Scoped to the fragment's ViewModelStore, so every view under that fragment gets the
            // same instance.
            ViewModelProvider(viewModelStore, factory, creationExtras).get(OrderConfirmationViewModel::class.java)
        } catch (fragmentError: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(
                    OrderConfirmationViewModel::class,
                    activity.getKoinScope(),
                    null,
                    parameters
                )
                ViewModelProvider(viewModelStore, factory, creationExtras).get(OrderConfirmationViewModel::class.java)
            } catch (activityError: Exception) {
                // As a last resort the model comes straight from the root Koin scope, so it is not
                // held in any fragment or activity ViewModelStore.
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.scopeRegistry.rootScope.get<OrderConfirmationViewModel>(
                    OrderConfirmationViewModel::class,
                    null,
                    parameters
                )
            }
        }
    }

    /**
     * Binds the view model to the layout and registers this view as lifecycle observer.
     */
    private fun bindViewModel() {
        binding.setBindingVariable(BR.viewModel, orderConfirmationViewModel)
        // Flushes the binding at once, so the layout shows the model's state without waiting for
        // the next frame.
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
        // Registers this view on the host lifecycle so its lifecycle callbacks follow the
        // screen's.
        context.lifecycle.addObserver(this@PoqOrderConfirmationView)
    }

    private fun observeCloseEvent() {
        orderConfirmationViewModel.closeEvent.observeWithLifecycle(context.lifecycleOwner) {
            // Each close event leaves the confirmation screen by opening home in the host
            // activity.
            nativeCheckoutNavigator.openHome(context.requireFragmentActivity())
        }
    }

    override fun setUp(orderNumber: String) {
        // The order number is set before binding, so the first executePendingBindings already sees
        // it.
        orderConfirmationViewModel.setOrderNumber(orderNumber)
        bindViewModel()
        observeCloseEvent()
    }
}
